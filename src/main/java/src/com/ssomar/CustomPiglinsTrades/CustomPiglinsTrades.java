/*
 * Acts as the plugin entry point. On enable it stores itself in a static field, sets up the
 * configuration and event handling, registers the cpt command executor and starts bStats metrics.
 * onReload rereads the configuration.
 */
package src.com.ssomar.CustomPiglinsTrades;

import org.bstats.bukkit.Metrics;
import org.bukkit.plugin.java.JavaPlugin;

import src.com.ssomar.CustomPiglinsTrades.Commands.CommandsClass;
import src.com.ssomar.CustomPiglinsTrades.Config.ConfigMain;
import src.com.ssomar.CustomPiglinsTrades.Events.EventsHandler;

public class CustomPiglinsTrades extends JavaPlugin{


	private static CustomPiglinsTrades plugin;
	
	public void onEnable() {
		// Assigned before any setup, so calls to getPlugin from the code below return this
		// instance.
		plugin = this;
		System.out.println("================ [CustomPiglinsTrades-FREE] ================");
		ConfigMain.getInstance().setup(this);
		EventsHandler.getInstance().setup(this);
		
		getCommand("cpt").setExecutor(new CommandsClass());
		System.out.println("================ [CustomPiglinsTrades-FREE] ================");
		
		int pluginId = 8073;
        new Metrics(this, pluginId);
	}
	
	public void onReload(boolean fromCommand) {
	
		System.out.println("================ [CustomPiglinsTrades-FREE] ================");
		// Writes the bundled config.yml only if it is missing, so the reread that follows finds a
		// file.
		plugin.saveDefaultConfig();
		
		ConfigMain.getInstance().reload();

		System.out.println("[BlockPiglinsTrade] Successfuly reloaded");
		System.out.println("================ [CustomPiglinsTrades-FREE] ================");
	}
	
	/**
	 * Make an instance of this plugin available to all other classes in
	 * this plugin.
	 * @return plugin
	 */
	public static CustomPiglinsTrades getPlugin() {
		return plugin;
	}

	public void setPlugin(CustomPiglinsTrades plugin) {
		CustomPiglinsTrades.plugin = plugin;
	}
	
}
