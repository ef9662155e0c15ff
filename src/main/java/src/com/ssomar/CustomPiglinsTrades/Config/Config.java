package src.com.ssomar.CustomPiglinsTrades.Config;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

import src.com.ssomar.CustomPiglinsTrades.CustomPiglinsTrades;

/**
 * Base of a config file in the plugin's data folder: setup writes the default from the jar when
 * the file is absent, parses it and loads it.
 */
public abstract class Config {

	private String fileName;
	protected File pdfile;
	protected YamlConfiguration config;

	public Config(String fileName) {
		this.fileName = fileName;
	}

	public void setup(CustomPiglinsTrades main) {
		pdfile = new File(main.getDataFolder(), fileName);
		// Writes the jar's default only when the file is absent, so an edited file is never
		// overwritten. This must come before parsing, or a first start would parse a missing file.
		if(!pdfile.exists()) main.saveResource(fileName, false);
		config = YamlConfiguration.loadConfiguration(pdfile);
		this.load(true);
	}

	public abstract void load(boolean create);

	public abstract void reload();

	public abstract void update();
}
