// Stand-in for Bukkit's CommandSender; a lambda is the console, with every permission.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	default boolean hasPermission(String node) {
		return true;
	}
}
