// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;

public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) { super(name); }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Only calls the executor, whereas Bukkit also checks permission and sends the usage text
		// on false.
		return executor.onCommand(sender, this, label, args);
	}

	// The executor's completions, else the online players' names that start with the last word.
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		List<String> found = executor instanceof TabCompleter ? ((TabCompleter) executor).onTabComplete(sender, this, alias, args) : null;
		if (found != null) return found;
		found = new ArrayList<>();
		for (Player p : Bukkit.getOnlinePlayers()) if (p.getName().startsWith(args[args.length - 1])) found.add(p.getName());
		return found;
	}
}
