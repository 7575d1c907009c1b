/*
 * Handles the admin command under the names minetopialeen or ml. Without ml.command it lists the
 * player commands, and with no arguments it lists the admin subcommands. The check and remove
 * subcommands each need their own permission and an online target. check prints the target's Lenen
 * flag and Geleend amount from PlayerData. remove sets Lenen to true and Geleend to 0 and saves,
 * the same reset /betaal applies, but it leaves the economy balance untouched.
 */
package nl.dravivio.minetopialeen.cmds;

import nl.dravivio.minetopialeen.Main;
import nl.dravivio.minetopialeen.data.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MinetopiaLCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		PlayerData pd = PlayerData.getInstance();
		
		// Both names are accepted, so a separate command or an alias routed here reaches the same
		// code.
		if((cmd.getName().equalsIgnoreCase("minetopialeen") || cmd.getName().equalsIgnoreCase("ml"))) {
			if (p.hasPermission("ml.command") == false) {
				// Player has no permission, so he needs to see the commands
				NoPermIndex(p);
				return true;
			} else {
				// Only holders of ml.command reach this branch, so the admin list is shown only to
				// them.
				if (args.length == 0) {
					// Show Permission Index.
					PermIndex(p);
					return true;
				} else {
					// Check Cmd
					if (args[0].equalsIgnoreCase("check")){
						if (p.hasPermission("ml.check")) {
							if(args.length == 1) {
								// Wrong usage
								p.sendMessage(Main.PREFIX + "§fCorrect gebruik: /ml check <Player>.");
								return true;
							} else {
								// Looks up an online player by the given name, so offline players
								// yield null even if they have saved loan data.
								Player target = Bukkit.getServer().getPlayer(args[1]);
								if(target == null) {
									// Target is not online.
									p.sendMessage("§4§lERROR: §cDeze player is niet online!");
									return true;
								} else {
									// Sending info to Player
									p.sendMessage("  §8--- §c" + target.getName() + " §f§lInfo §8---   ");
									p.sendMessage("§7Mag hij lenen: §c" + pd.getPlayerData().getBoolean(target.getName() + ".Lenen"));
									p.sendMessage("§7Wat heeft hij geleend: §c€ " + pd.getPlayerData().getInt(target.getName() + ".Geleend"));
									p.sendMessage("§8Leen informatie van " + target.getName());
									return true;
								}
							}
						} else {
							// Player has no permission to use the cmd
							p.sendMessage(Main.PREFIX + Main.noPerm);
							return true;
						}
					} else {
						// Any first argument other than check or remove falls through to return
						// false, which makes Bukkit send the command's usage text.
						if (args[0].equalsIgnoreCase("remove")){
							if (p.hasPermission("ml.remove")) {
								if(args.length == 1) {
									// Wrong usage	
									p.sendMessage(Main.PREFIX + "§fCorrect gebruik: /ml remove <Player>.");
									return true;
								} else {
									Player target = Bukkit.getServer().getPlayer(args[1]);
									if(target == null) {
										// Target is not online.
										p.sendMessage("§4§lERROR: §cDeze player is niet online!");
										return true;
									} else {
										// Target will have his loan removed
										p.sendMessage(Main.PREFIX + "§fJij hebt een lening verwijderd.");
										
										// Changing it in data
										pd.getPlayerData().set(target.getName() + ".Lenen", true);
										pd.getPlayerData().set(target.getName() + ".Geleend", 0);
										// Saved immediately so the cleared loan persists, and the
										// player may use /leen again because Lenen is now true.
										pd.savePlayerData();
										return true;
									}
								}
							} else {
								// Player doesn't have perm
								p.sendMessage(Main.noPerm);
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Help for holders of ml.command, listing the admin subcommands.
	 */
	public void PermIndex(CommandSender p) {
		p.sendMessage("  §8--- §cMinetopiaLeen §f§lHelp Menu §8---   ");
		p.sendMessage("§7/ml check <Player> §f§l- §cBekijk wie er geleent heeft.");
		p.sendMessage("§7/ml remove <Player> §f§l- §cVerwijder iemand zijn lening.");
		p.sendMessage("§8Gemaakt door " + Main.AUTHOR + " " + Main.VERSION);
	}
	/**
	 * Help shown to senders without ml.command, listing /leen and /betaal.
	 */
	public  void NoPermIndex(CommandSender p) {
		p.sendMessage("  §8--- §cMinetopiaLeen §f§lHelp Menu §8---   ");
		p.sendMessage("§7/leen <Amount> §f§l- §cHiermee kan je geld lenen.");
		p.sendMessage("§7/betaal §f§l- §cHiermee kan je lening afbetalen.");
		p.sendMessage("§8Gemaakt door " + Main.AUTHOR + " " + Main.VERSION);
	}
	
}
