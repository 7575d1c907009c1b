// Stand-in for Vault's Economy: balances by player, starting at 0.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {

	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(Player p) {
		return balances.getOrDefault(p.getName(), 0.0);
	}

	public boolean has(Player p, double amount) {
		return getBalance(p) >= amount;
	}

	/**
	 * Returns nothing, where Vault's withdrawPlayer returns an EconomyResponse.
	 */
	public void withdrawPlayer(Player p, double amount) {
		balances.put(p.getName(), getBalance(p) - amount);
	}

	public void depositPlayer(Player p, double amount) {
		balances.put(p.getName(), getBalance(p) + amount);
	}
}
