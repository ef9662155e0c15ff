/*
 * Holds the plugin's settings as one shared instance read from config.yml. load() reads the two
 * message texts with colour codes applied and sets delay, material and glow to fixed values. It
 * turns each entry under results into a Result with its chance, message, particle, items and
 * potion effect, then builds a ResultSelector from the accepted ones. reload() rereads the file
 * into config and calls load again, so the getters reflect the file only after one of these has
 * run.
 */
package src.com.ssomar.CustomPiglinsTrades.Config;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import src.com.ssomar.CustomPiglinsTrades.CustomPiglinsTrades;
import src.com.ssomar.CustomPiglinsTrades.Results.Result;
import src.com.ssomar.CustomPiglinsTrades.Results.ResultSelector;
import src.com.ssomar.CustomPiglinsTrades.Util.StringConverter;

public final class ConfigMain extends Config {
	
	private CustomPiglinsTrades main;
	/**
	 * Set by the constructor and by getInstance, so the first call to getInstance creates the
	 * single object.
	 */
	private static ConfigMain instance;
	private StringConverter sc = new StringConverter();
	
	private List<Result> results = new ArrayList<Result>();
	private ResultSelector resultSelector;
	
	private int delay;
	
	private Material material;
	private boolean glowWhenTrade;
	private String alreadyTrade;
	private String cantDrop;
	



	private ConfigMain() {
		super("config.yml");		

		instance = this;
	}
	

	
	@Override
	public void load(boolean create) {
		this.alreadyTrade =  sc.coloredString(config.getString("alreadyTrade","&6&l[CPT] &eThis piglin is already in trade !")); 
		this.cantDrop =  sc.coloredString(config.getString("cantDrop","&6&l[CPT] &eYou cant throw more of 1 &a%material% &enear of Piglin"));
		
		// Delay, trade material and glow are not read from the file; each load sets them to these
		// values.
		this.delay = 3;
		
		this.material = Material.GOLD_INGOT;
		this.glowWhenTrade = false;
		
		// The results section must exist; without it getConfigurationSection returns null and the
		// loop throws.
		ConfigurationSection resultsS = config.getConfigurationSection("results");		
		
		for(String resultF : resultsS.getKeys(false)) {
			ConfigurationSection resultS = resultsS.getConfigurationSection(resultF);
			// A missing chance defaults to -1, so an absent or non-positive chance drops the whole
			// result with an error log.
			int chance = resultS.getInt("chance", -1);
			if(chance <= 0) {
				CustomPiglinsTrades.getPlugin().getServer().getLogger().severe("[CustomPiglinsTrades-FREE] Invalid chance: for result: "+resultF);
				continue;
			}
			Result result= new Result(resultF, chance);
			if(resultS.contains("message")) result.setMessage(sc.coloredString(resultS.getString("message")));
			
			if(resultS.contains("particle")) {
				ConfigurationSection particleS = resultS.getConfigurationSection("particle");
				try {
					// Only HEART is kept; any other valid name is logged and the result gets no
					// particle. A missing or unknown name lands in the handler.
					if(Particle.valueOf(particleS.getString("type")) == Particle.HEART) result.setParticle(Particle.HEART);
					else CustomPiglinsTrades.getPlugin().getServer().getLogger().severe("[CustomPiglinsTrades-FREE] Invalid particle only HEART for free version: "+resultF);
				}
				catch(IllegalArgumentException | NullPointerException error) {
					CustomPiglinsTrades.getPlugin().getServer().getLogger().severe("[CustomPiglinsTrades-FREE] Invalid particle type for result: "+resultF);
				}
				
				// The amount is set even when the type was rejected, and defaults to 10.
				result.setAmountParticle(particleS.getInt("amount", 10));
				
			}
			if(resultS.contains("items")) {
				ConfigurationSection itemsS = resultS.getConfigurationSection("items");
				for(String itemF : itemsS.getKeys(false)) {
					
					ConfigurationSection itemS = itemsS.getConfigurationSection(itemF);
					Material material;
					try{
						// valueOf needs the exact enum name, such as GOLD_INGOT; a bad or missing
						// name skips only this item.
						material = Material.valueOf(itemS.getString("material"));
					}
					catch(IllegalArgumentException | NullPointerException error) {
						CustomPiglinsTrades.getPlugin().getServer().getLogger().severe("[CustomPiglinsTrades-FREE] Invalid material item: "+itemF+" for result: "+resultF);
						continue;
					}
					
					int amount = itemS.getInt("amount",1);
					ItemStack itemStack = new ItemStack(material, amount);
					// The item is added before randomAmount is checked, so a rejected range still
					// leaves the item with its fixed amount.
					result.addItem(itemStack);
					
					String randomAmount = itemS.getString("randomAmount","");
					if(!randomAmount.isEmpty()) {
						// For example, "2-5" passes and is registered with addRandomAmount, "5-2"
						// fails X<=Y and is logged and skipped, and "3" has no dash and is
						// rejected in the else branch.
						if(randomAmount.contains("-")) {
							try {
								// Either side not being a number, or missing as in "3-", lands in
								// the handler below.
								if(Integer.valueOf(randomAmount.split("-")[0]) > Integer.valueOf(randomAmount.split("-")[1])) {
									CustomPiglinsTrades.getPlugin().getServer().getLogger().severe("[CustomPiglinsTrades-FREE] Invalid random amount ('X-Y' and X<=Y) for item: "+itemF+" for result: "+resultF);
									randomAmount="";
									continue;
								}
								result.addRandomAmount(itemStack,randomAmount);
							}
							catch(NumberFormatException | ArrayIndexOutOfBoundsException error) {
								CustomPiglinsTrades.getPlugin().getServer().getLogger().severe("[CustomPiglinsTrades-FREE] Invalid random amount ('X-Y' and X<=Y) for item: "+itemF+" for result: "+resultF);
								randomAmount="";
							}
						}
						else {
							CustomPiglinsTrades.getPlugin().getServer().getLogger().severe("[CustomPiglinsTrades-FREE] Invalid random amount ('X-Y' and X<=Y) for item: "+itemF+" for result: "+resultF);
							randomAmount="";
						}
					}
				}
			}
			
			if(resultS.contains("effect")) {
				ConfigurationSection effectS = resultS.getConfigurationSection("effect");
				PotionEffectType type;
				try {
					// getByName returns null for unknown names rather than throwing, so the catch
					// below sees a null type from PotionEffect; a missing "type" throws
					// NullPointerException, which is caught too.
					type = PotionEffectType.getByName(effectS.getString("type").toUpperCase());
					
					// Duration is in ticks, so the default of 30 lasts a second and a half; the
					// amplifier defaults to 1.
					int duration = effectS.getInt("duration", 30);
					int amplifier = effectS.getInt("amplifier",1);
					result.setEffect(new PotionEffect(type, duration, amplifier));
					
				}
				catch(IllegalArgumentException | NullPointerException error) {
					CustomPiglinsTrades.getPlugin().getServer().getLogger().severe("[CustomPiglinsTrades-FREE] Invalid effect type: "+ effectS.getString("type") +" for for result: "+ resultF);
				}
				
				
			}
			// A result is kept even if its particle, items or effect failed; only a bad chance
			// drops it.
			System.out.println("[CustomPiglinsTrades-FREE] successfuly load result: "+resultF);
			this.results.add(result);
		}
		// The selector is built from the results accepted so far and replaces any earlier one.
		resultSelector = new ResultSelector(this.results);
		
	}
	
	
	@Override
	public void reload() {
		// The list is replaced before load runs because load appends to it; without this, a reload
		// would duplicate every result.
		this.results = new ArrayList<Result>();
		config = YamlConfiguration.loadConfiguration(pdfile);
		this.load(false);
	}
	
	// Return list of all result names
	public List<String> getAllResults(){
		// Names come straight from the results section of the file, so results that load skipped
		// for a bad chance are listed too.
		ArrayList<String> list = new ArrayList<String>();
		ConfigurationSection itemsSection = config.getConfigurationSection("results");
		for(String result : itemsSection.getKeys(false)){
			list.add(result);
		}
		return list;
	}
	
	/*
	 * instance management
	 */
	public static ConfigMain getInstance() {
		if (instance == null) {
			instance= new ConfigMain();
		}
		return instance;
	}

	public static void setInstance(ConfigMain instance) {
		ConfigMain.instance = instance;
	}



	
	/**
	 * Returns the live list. reload swaps in a new list, so references taken before a reload keep
	 * the old results.
	 */
	public List<Result> getResults() {
		return results;
	}



	public void setResults(List<Result> results) {
		this.results = results;
	}



	@Override
	public void update() {
		
	}

	public Material getMaterial() {
		return material;
	}

	public void setMaterial(Material material) {
		this.material = material;
	}



	public boolean isGlowWhenTrade() {
		return glowWhenTrade;
	}



	public void setGlowWhenTrade(boolean glowWhenTrade) {
		this.glowWhenTrade = glowWhenTrade;
	}



	/**
	 * Null until the first load has run.
	 */
	public ResultSelector getResultSelector() {
		return resultSelector;
	}



	public void setResultSelector(ResultSelector resultSelector) {
		this.resultSelector = resultSelector;
	}



	public int getDelay() {
		return delay;
	}



	public void setDelay(int delay) {
		this.delay = delay;
	}



	public String getAlreadyTrade() {
		return alreadyTrade;
	}



	public void setAlreadyTrade(String alreadyTrade) {
		this.alreadyTrade = alreadyTrade;
	}



	public String getCantDrop() {
		return cantDrop;
	}



	public void setCantDrop(String cantDrop) {
		this.cantDrop = cantDrop;
	}
}
