package nl.dravivio.minetopialeen.cmds;

import nl.dravivio.minetopialeen.Main;
import nl.dravivio.minetopialeen.data.PlayerData;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /leen <amount>, which pays out a loan and records it. A player can have at most one open
 * loan.
 */
public class LeenCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		PlayerData pd = PlayerData.getInstance();
		
		if(cmd.getName().equalsIgnoreCase("leen")) {
			if (args.length == 0) {
				// Wrong usage
				p.sendMessage(Main.PREFIX + "§fCorrect gebruik: /leen <Amount>.");
				return true;
			} else {
				// Lenen false marks an open loan, so a second loan is refused until /betaal or /ml
				// remove clears it.
				if (pd.getPlayerData().getBoolean(p.getName() + ".Lenen") == false) {
					p.sendMessage("§4§lERROR: §cJe moet eerst je andere lening terug betalen.");
					p.sendMessage("§8Gebruik /betaal om je lening terug te betalen.");
					return true;
				} else {
					// Getting the amount of money
					int amount;
					try {
						// Text beyond int range, like 3000000000, also throws here and gets the
						// usage message.
						amount = Integer.parseInt(args[0]);
					} catch (NumberFormatException ex) {
						// Not a number, so show the correct usage
						p.sendMessage(Main.PREFIX + "§fCorrect gebruik: /leen <Amount>.");
						return true;
					}
					if(amount <= 0) {
						// Only a positive amount can be borrowed
						p.sendMessage(Main.PREFIX + "§fCorrect gebruik: /leen <Amount>.");
						return true;
					}
					// Accepted amounts are 1 to 49999. Exactly 50000 is refused.
					if(amount >= 50000) {
						// Will give error because the player wants to get more than 50K
						p.sendMessage("§4§lERROR: §cJe kan niet meer lenen dan 50K!");
						return true;
					} else {
						p.sendMessage(Main.PREFIX + "§fJij hebt € " + amount + " geleend." );
						
						// Writing the new data
						pd.getPlayerData().set(p.getName() + ".Lenen", false);
						pd.getPlayerData().set(p.getName() + ".Geleend", amount);
						pd.savePlayerData();
						
						// Finally giving the money
						Main.econ.depositPlayer(p, amount);
						return true;
					}
				}
			}
		}
		return false;
	}

}
