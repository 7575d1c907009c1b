/*
 * Handles /betaal: reads the player's Geleend amount from PlayerData, refuses when the Lenen flag
 * is true or the economy balance is below that amount, and otherwise resets both keys, saves, and
 * withdraws the amount.
 */
package nl.dravivio.minetopialeen.cmds;

import nl.dravivio.minetopialeen.Main;
import nl.dravivio.minetopialeen.data.PlayerData;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BetaalCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		PlayerData pd =  PlayerData.getInstance();
		
		// Getting which money they have to pay back
		int geleend = pd.getPlayerData().getInt(p.getName() + ".Geleend");
		
		if (cmd.getName().equalsIgnoreCase("betaal")) {
			// /leen only lends while Lenen is true, so true here means there is no loan to repay.
			if(pd.getPlayerData().getBoolean(p.getName() + ".Lenen") == true) {
				p.sendMessage("§4§lERROR: §cJe hebt niks geleend dus kan ook niks terug betalen.");
				p.sendMessage("§8Gebruik /leen om een lenen te pakken.");
				return true;
			} else {
				// Check if they got enough moneyz to pay back
				if(Main.econ.has(p, geleend) == false) {
					p.sendMessage("§4§lERROR: §cJe hebt te weinig geld op je bank staan.");
					p.sendMessage("§8Je moet zo snel mogelijk meer geld hebben.");
					return true;
				} else {
					p.sendMessage(Main.PREFIX + "§fJij hebt € " + geleend + " terug betaalt.");
					p.sendMessage("§8Jij kan vanaf nu weer lenen.");
					
					// Setting data back
					pd.getPlayerData().set(p.getName() + ".Lenen", true);
					// Lenen true with Geleend 0 is the same state JoinEvent registers as the
					// default.
					pd.getPlayerData().set(p.getName() + ".Geleend", 0);
					pd.savePlayerData();
					
					// Takes the money
					Main.econ.withdrawPlayer(p, geleend);
					return true;
				}
			}
		}
		// Returning false lets Bukkit show the command's usage text.
		return false;
	}

}
