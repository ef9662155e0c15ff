/*
 * Holds one weighted trade result as mutable data: the constructor fixes the id and chance, and
 * setters and adders fill the optional parts afterwards. The has-methods report which of those
 * parts are set. Ranges sit in randomAmount, a map kept apart from items and keyed by ItemStack.
 * Finding an item's range therefore relies on ItemStack equality, and an item need not have a
 * range.
 */
package src.com.ssomar.CustomPiglinsTrades.Results;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Particle;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * One trade result of config.yml: its weight and what it gives; each part but the id and chance is optional.
 */
public class Result {

    private String id;
    private int chance;
    private String message;
    private Particle particle;
    /**
     * Stays 0 unless it is set, even when a particle is given.
     */
    private int amountParticle;
    private List<ItemStack> items = new ArrayList<>();
    // item -> its "X-Y" random amount
    private Map<ItemStack, String> randomAmount = new HashMap<>();
    private PotionEffect effect;

    public Result(String id, int chance) {
        this.id = id;
        this.chance = chance;
    }

    public void addItem(ItemStack item) {
        items.add(item);
    }

    public void addRandomAmount(ItemStack item, String amount) {
        randomAmount.put(item, amount);
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean hasParticle() {
        return particle != null;
    }

    /**
     * Looks only at the items list, so a randomAmount entry on its own does not count.
     */
    public boolean hasItems() {
        return !items.isEmpty();
    }

    public boolean hasEffect() {
        return effect != null;
    }

    public String getId() { return id; }
    public int getChance() { return chance; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public Particle getParticle() { return particle; }
    public void setParticle(Particle particle) { this.particle = particle; }
    public int getAmountParticle() { return amountParticle; }
    public void setAmountParticle(int amountParticle) { this.amountParticle = amountParticle; }
    /**
     * These two return the fields themselves, so a caller's changes alter this result.
     */
    public List<ItemStack> getItems() { return items; }
    public Map<ItemStack, String> getRandomAmount() { return randomAmount; }
    public PotionEffect getEffect() { return effect; }
    public void setEffect(PotionEffect effect) { this.effect = effect; }
}
