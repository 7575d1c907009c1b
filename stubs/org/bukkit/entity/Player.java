// Stand-in for Bukkit's Player: prints and keeps the messages sent to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only added nodes count; Bukkit also applies declared defaults and operator status.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
