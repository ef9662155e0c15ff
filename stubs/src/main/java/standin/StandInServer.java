// Bukkit server stand-in: loads ./plugins/*.jar, holds one world with Steve at 0 0 0, fires events,
// runs the scheduler and reads console lines, printing what a player would see.
package standin;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.*;

public class StandInServer implements Server, World, BukkitScheduler, PluginManager {
	public final List<StandInEntity> entities = new ArrayList<>();
	public final StandInEntity steve = spawn(EntityType.PLAYER, "Steve", new Location(this, 0, 0, 0), null);
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private final Logger logger = new Logger("StandIn", null) {
		public void log(LogRecord r) {
			System.out.println("[" + r.getLevel() + "] " + r.getMessage());
			if (r.getThrown() != null) r.getThrown().printStackTrace(System.out);
		}
	};
	private long tick;
	private int taskIds;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { System.out.println("[Console] " + message); }
		public String getName() { return "CONSOLE"; }
	};

	{
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		File plugins = new File("plugins");
		plugins.mkdirs();
		for (File jar : plugins.listFiles((dir, name) -> name.endsWith(".jar")))
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()), plugins);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) server.console(line);
	}

	// Loads the plug-in whose plugin.yml the class loader holds, with plugins/<name> as its data folder.
	public JavaPlugin load(ClassLoader loader, File plugins) throws Exception {
		// This machine has no network: the server owner's opt-out keeps bStats from sending anything.
		File bStats = new File(plugins, "bStats/config.yml");
		if (!bStats.exists() && bStats.getParentFile().mkdirs()) Files.write(bStats.toPath(), "enabled: false\n".getBytes());
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		PluginDescriptionFile description = new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version")), (String) yml.get("main"));
		if (yml.get("commands") instanceof Map) for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new PluginCommand((String) name));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(plugins, description.getName()), loader);
		// Only onEnable runs, whereas Bukkit calls onLoad before it.
		plugin.setEnabled(true);
		System.out.println("Enabled " + description.getName() + " v" + description.getVersion());
		return plugin;
	}

	public void console(String line) {
		String[] w = line.split(" ", -1);
		try {
			switch (w[0]) {
				case "piglin": spawn(EntityType.PIGLIN, "Piglin", new Location(this, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])), null); break;
				case "hand": steve.mainHand = new ItemStack(Material.valueOf(w[1]), Integer.parseInt(w[2])); break;
				case "drop":
					StandInEntity drop = spawn(EntityType.DROPPED_ITEM, "Item", steve.getLocation(), new ItemStack(Material.valueOf(w[1]), Integer.parseInt(w[2])));
					// A cancelled drop just vanishes here, whereas Bukkit puts the item back in
					// the player's inventory.
					if (call(new PlayerDropItemEvent(steve, drop)) || drop.stack.getAmount() == 0) entities.remove(drop);
					else System.out.println("item " + drop.stack + " at " + format(drop.location));
					break;
				case "click":
					StandInEntity clicked = nearest(EntityType.PIGLIN, steve.location);
					call(new PlayerInteractEntityEvent(steve, clicked, EquipmentSlot.HAND));
					call(new PlayerInteractEntityEvent(steve, clicked, EquipmentSlot.OFF_HAND));
					break;
				case "pickup":
					StandInEntity piglin = nearest(EntityType.PIGLIN, steve.location), item = nearest(EntityType.DROPPED_ITEM, piglin.location);
					if (!piglin.canPickupItems) System.out.println("the piglin picks up nothing");
					else if (!call(new EntityPickupItemEvent(piglin, item))) {
						entities.remove(item);
						System.out.println("the piglin picks up " + item.stack);
					}
					break;
				case "wait":
					for (int i = Integer.parseInt(w[1]); i > 0; i--) {
						List<Runnable> due = tasks.remove(++tick);
						if (due != null) due.forEach(Runnable::run);
					}
					break;
				case "tab": System.out.println(commands.get(w[1]).tabComplete(console, w[1], Arrays.copyOfRange(w, 2, w.length))); break;
				default:
					if (commands.containsKey(w[0])) commands.get(w[0]).execute(console, w[0], Arrays.copyOfRange(w, 1, w.length));
					else System.out.println("Unknown command: " + w[0]);
			}
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Could not run '" + line + "'", e);
		}
	}

	private StandInEntity spawn(EntityType type, String name, Location location, ItemStack stack) {
		StandInEntity entity = new StandInEntity(this, type, name, location, stack);
		entities.add(entity);
		return entity;
	}

	private StandInEntity nearest(EntityType type, Location from) {
		StandInEntity found = null;
		for (StandInEntity e : entities) if (e.getType() == type && (found == null || e.location.distance(from) < found.location.distance(from))) found = e;
		return found;
	}

	private boolean call(Event event) {
		callEvent(event);
		return event.isCancelled();
	}

	private static String format(Location l) { return String.format(Locale.ROOT, "%.2f %.2f %.2f", l.getX(), l.getY(), l.getZ()); }

	public void registerEvents(Listener listener, Plugin plugin) {
		// Keeps only public one-argument @EventHandler methods and calls them in listing order,
		// whereas Bukkit also takes non-public ones and orders calls by priority.
		for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) handlers.add(new Object[] {listener, m});
	}

	public void callEvent(Event event) {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (!m.getParameterTypes()[0].isInstance(event)) continue;
			try {
				m.invoke(h[0], event);
			} catch (ReflectiveOperationException e) {
				logger.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e.getCause());
			}
		}
		// Prints a line for each cancelled event, which Bukkit does not do, and the tests match on
		// it.
		if (event.isCancelled()) System.out.println("cancelled " + event.getClass().getSimpleName());
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		// Tasks run only when a wait line advances tick, whereas Bukkit's server ticks on its own.
		tasks.computeIfAbsent(tick + Math.max(delay, 1), t -> new ArrayList<>()).add(task);
		return ++taskIds;
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		int id = scheduleSyncDelayedTask(plugin, task, 1);
		// The task gives only its id, with no cancel as on Bukkit.
		return () -> id;
	}

	public Collection<Entity> getNearbyEntities(Location l, double x, double y, double z) {
		List<Entity> found = new ArrayList<>();
		for (StandInEntity e : entities)
			if (Math.abs(e.location.getX() - l.getX()) <= x && Math.abs(e.location.getY() - l.getY()) <= y && Math.abs(e.location.getZ() - l.getZ()) <= z) found.add(e);
		return found;
	}

	public void spawnParticle(Particle particle, Location l, int count, double offsetX, double offsetY, double offsetZ) {
		// Only prints, and the offsets are ignored.
		System.out.println("particle " + particle + " x " + count + " at " + format(l));
	}

	public Item dropItemNaturally(Location l, ItemStack stack) {
		// Drops exactly at l, without the random offset Bukkit adds.
		StandInEntity item = spawn(EntityType.DROPPED_ITEM, "Item", l.clone(), stack.clone());
		System.out.println("item " + stack + " at " + format(l));
		return item;
	}

	public String getName() { return "StandIn"; }
	public String getVersion() { return "stand-in (MC: 1.16.5)"; }
	public boolean getOnlineMode() { return false; }
	public Collection<? extends Player> getOnlinePlayers() { return Collections.singletonList(steve); }
	public Logger getLogger() { return logger; }
	public BukkitScheduler getScheduler() { return this; }
	public PluginManager getPluginManager() { return this; }
	public PluginCommand getPluginCommand(String name) { return commands.get(name); }
}
