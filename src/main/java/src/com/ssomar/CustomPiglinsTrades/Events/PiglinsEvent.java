/*
 * Lets a player trade the configured material with a piglin, either by right-clicking it with the
 * material in the main hand or by dropping a single item within three blocks of one. runCustomDrop
 * freezes the piglin, shows the material in its offhand and marks it with "CPTtrade" metadata. It
 * then schedules a task that applies a weighted random Result and restores the piglin. Piglins are
 * also kept from taking up gold ingots.
 */
package src.com.ssomar.CustomPiglinsTrades.Events;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Piglin;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

import src.com.ssomar.CustomPiglinsTrades.Config.ConfigMain;
import src.com.ssomar.CustomPiglinsTrades.CustomPiglinsTrades;
import src.com.ssomar.CustomPiglinsTrades.Results.Result;
import src.com.ssomar.CustomPiglinsTrades.Util.StringConverter;

public class PiglinsEvent implements Listener {

    /**
     * Shared converter, used here only to colour the cant-drop message.
     */
    private static StringConverter sc = new StringConverter();

    @EventHandler
    public void onPickupEvent(EntityPickupItemEvent e) {
        // Cancels a piglin's gold ingot pickup and then turns its item pickup off entirely, so it
        // cannot take up thrown gold.
        if (e.getEntityType() == EntityType.PIGLIN){
            if (e.getItem().getItemStack().getType() == Material.GOLD_INGOT) {
                e.setCancelled(true);
                e.getEntity().setCanPickupItems(false);
            }
        }
    }

    @EventHandler
    public void onDropEvent(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        ItemStack item = e.getItemDrop().getItemStack();
        if (item.getType() == ConfigMain.getInstance().getMaterial()) {
            // Only the first piglin found within 3 blocks on each axis decides the outcome, since
            // every branch below returns.
            for (Entity entity : e.getItemDrop().getWorld().getNearbyEntities(e.getItemDrop().getLocation(), 3, 3, 3)) {
                if (entity.getType() == EntityType.PIGLIN) {
                    Piglin piglin = (Piglin) entity;
                    // A piglin with "NPC" metadata blocks the drop with no message.
                    if (piglin.hasMetadata("NPC")) {
                        e.setCancelled(true);
                        return;
                    }
                    if (!piglin.getMetadata("CPTtrade").isEmpty()) {
                        p.sendMessage(ConfigMain.getInstance().getAlreadyTrade());
                        e.setCancelled(true);
                        return;
                    }

                    // Only a single item can be traded by dropping; a stack is refused after
                    // %material% and %player% are filled into the configured message.
                    if (item.getAmount() > 1) {
                        p.sendMessage(sc.coloredString(ConfigMain.getInstance().getCantDrop().replaceAll("%material%", item.getType() + "").replaceAll("%player%", p.getName())));
                        e.setCancelled(true);
                        return;
                    }
                    // Waits 40 ticks, 2 seconds at 20 ticks per second, while the click path uses
                    // the configured delay.
                    runCustomDrop(piglin, p, item, 20*2);
                    item.setAmount(0);
                    return;
                }
            }
        }
    }

    @EventHandler
    public void onClickEvent(PlayerInteractEntityEvent e) {
        Player p = e.getPlayer();
        Entity entity = e.getRightClicked();
        if (entity.getType() == EntityType.PIGLIN) {
            // The interact event fires once per hand; cancelling the offhand call leaves only the
            // main-hand call to start a trade.
            if(e.getHand().equals(EquipmentSlot.OFF_HAND)) {
                e.setCancelled(true);
                return;
            }
            Piglin piglin = (Piglin) entity;
            ItemStack item = p.getInventory().getItemInMainHand();
            if (item == null) return;
            // Gold in the hand is cancelled even when it is not the configured material.
            if (item.getType() == Material.GOLD_INGOT) e.setCancelled(true);
            if (item.getType() == ConfigMain.getInstance().getMaterial()) {
                // The "CPTtrade" marker is set until the scheduled task ends, so a second
                // trade cannot overlap it.
                if(!piglin.getMetadata("CPTtrade").isEmpty()){
                    p.sendMessage(ConfigMain.getInstance().getAlreadyTrade());
                    return;
                }
                // One unit is taken from the held stack before scheduling, so a stack of 5 leaves
                // 4.
                item.setAmount(item.getAmount()-1);
                // The configured delay is in seconds and is turned into ticks, so a delay of 3
                // gives 60 ticks.
                runCustomDrop(piglin, p, item, 20*ConfigMain.getInstance().getDelay());
            }
        }
    }

    /**
     * Returns true in every case; AI stays off and the marker stays set until the scheduled task
     * restores both.
     */
    public boolean runCustomDrop(Piglin piglin , Player p, ItemStack item, int delay) {
        piglin.setAI(false);
        piglin.setMetadata("CPTtrade", new FixedMetadataValue(CustomPiglinsTrades.getPlugin() , "yes"));
        piglin.getEquipment().setItemInOffHand(new ItemStack(item.getType()));
        Location newLoc = piglin.getLocation().clone();
        // Teleporting to a copy with pitch 47 tilts the frozen piglin's head downward.
        newLoc.setPitch(47.0f);


        piglin.teleport(newLoc);

        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(CustomPiglinsTrades.getPlugin(), new Runnable() {
            @Override
            public void run() {
                // If the piglin died, the task stops here, and the player's material is already
                // gone with no result given.
                if (piglin.isDead()) return;
                // Picks one Result weighted by its chance.
                Result result = ConfigMain.getInstance().getResultSelector().getRandomResult();
                if (result.hasMessage()) p.sendMessage(result.getMessage().replaceAll("%player%", p.getName()));
                if (result.hasParticle())
                    piglin.getWorld().spawnParticle(result.getParticle(), piglin.getLocation(), result.getAmountParticle(), 1, 2, 1);

                if (result.hasItems()){

                    // drop a third of the way from the piglin toward the player
                    Location pLoc = p.getLocation();
                    Location dropLoc = piglin.getLocation().clone();
                    // The offset is measured from newLoc, the piglin's position when the trade
                    // began, but is added to its current location.
                    dropLoc.add((pLoc.getX()-newLoc.getX())/3.0, (pLoc.getY()-newLoc.getY())/3.0, (pLoc.getZ()-newLoc.getZ())/3.0);

                    for (ItemStack itemR : result.getItems()){
                        if(result.getRandomAmount().containsKey(itemR)){
                            // random amount given as "min-max"
                            String randomAmount = result.getRandomAmount().get(itemR);
                            // Parses "min-max" into min plus a random share of (max + 1 - min),
                            // truncated; "2-5" gives 2 + [0,4), so 2 to 5.
                            int rnd = (int) (Integer.valueOf(randomAmount.split("-")[0]) + Math.random() * ((Integer.valueOf(randomAmount.split("-")[1]) + 1) - Integer.valueOf(randomAmount.split("-")[0])));
                            ItemStack modif = itemR.clone();
                            modif.setAmount(rnd);
                            piglin.getWorld().dropItemNaturally(dropLoc, modif);
                        }else piglin.getWorld().dropItemNaturally(dropLoc, itemR);
                    }
                }

                if (result.hasEffect()) p.addPotionEffect(result.getEffect());
                // The offhand is cleared first, and the marker is removed last, so a new trade can
                // start only after this one finishes.
                piglin.getEquipment().setItemInOffHand(new ItemStack(Material.AIR));

                piglin.setAI(true);
                piglin.removeMetadata("CPTtrade", CustomPiglinsTrades.getPlugin());

            }

        }, delay);
        return true;
    }
}
