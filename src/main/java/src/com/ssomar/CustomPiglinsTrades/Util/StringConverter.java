package src.com.ssomar.CustomPiglinsTrades.Util;

import org.bukkit.ChatColor;

public class StringConverter {

	// Turns '&' colour codes, such as "&a", into chat colours.
	public String coloredString(String text) {
		// Only '&' followed by a valid code character is replaced; any other '&' stays as it is.
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
