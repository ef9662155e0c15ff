// Bukkit API stand-in.
package org.bukkit;

import java.util.regex.*;

public enum ChatColor {
	RED('c');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps the code letter's case, whereas Bukkit lowercases it.
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])", "\u00A7");
	}

	@Override
	public String toString() { return "\u00A7" + code; }
}
