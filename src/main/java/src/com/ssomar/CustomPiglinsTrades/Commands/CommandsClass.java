/*
 * Handles the /cpt command. A first argument of reload rereads the plugin configuration through
 * the plugin's onReload and confirms to the sender. Tab completion offers reload as the only first
 * word.
 */
package src.com.ssomar.CustomPiglinsTrades.Commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

import src.com.ssomar.CustomPiglinsTrades.CustomPiglinsTrades;
import src.com.ssomar.CustomPiglinsTrades.Util.StringConverter;

public class CommandsClass implements CommandExecutor, TabExecutor{

	private CustomPiglinsTrades main;
	
	public void update(){
		
	}
	
	private StringConverter sc = new StringConverter();
	
	// COMMAND 
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	
			// Commands other than cpt return false, so Bukkit shows their usage. Every cpt call
			// returns true, and a first argument other than reload gets no reply.
			if(command.getName().equalsIgnoreCase("cpt")) {
				if(args.length>=1) {
					if (args[0].equalsIgnoreCase("reload")){
			    		CustomPiglinsTrades.getPlugin().onReload(true);
						sender.sendMessage(sc.coloredString("&2[CPT] &a&lYou have successfuly reload the plugin !"));
			    	}
				}else {
					sender.sendMessage(ChatColor.RED+"[CPT] /cpt [reload]");
				}
				return true;
			}
			return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("cpt")) {
			if (args.length == 1) {
				ArrayList<String> arguments = new ArrayList<>();
				arguments.add("reload");
				Collections.sort(arguments);
				return arguments;
			}
		}
		// Null lets Bukkit fall back to its default completion for any later argument.
		return null;
	}

	public CustomPiglinsTrades getMain() {
		return main;
	}

	public void setMain(CustomPiglinsTrades main) {
		this.main = main;
	}

}
