/*
 * Sets the loan plug-in up on enable: it opens the loan store, then looks up a Vault economy and
 * keeps it in the static econ. Without an economy it disables itself and returns before binding
 * the leen, betaal and minetopialeen commands or registering the join listener.
 */
package nl.dravivio.minetopialeen;

import nl.dravivio.minetopialeen.cmds.BetaalCMD;
import nl.dravivio.minetopialeen.cmds.LeenCMD;
import nl.dravivio.minetopialeen.cmds.MinetopiaLCMD;
import nl.dravivio.minetopialeen.data.PlayerData;
import nl.dravivio.minetopialeen.events.JoinEvent;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static final String PREFIX = "§8[§cMinetopiaLeen§8] ";
	public static final String noPerm = "§4§lERROR: §cJe hebt geen permissie voor dit command.";
	public static final String AUTHOR = "Dravivio";
	public static final String VERSION = "1.0";
	public static Economy econ;

	@Override
	public void onEnable() {
		// Comes before the economy check, so playerdata.yml is written even when the plug-in then
		// disables itself.
		PlayerData.getInstance().setup(this);
		
		econ = getServer().getServicesManager().load(Economy.class);
		if (econ == null) {
			getLogger().severe("No economy found through Vault, disabling.");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		
		getCommand("leen").setExecutor(new LeenCMD());
		getCommand("betaal").setExecutor(new BetaalCMD());
		getCommand("minetopialeen").setExecutor(new MinetopiaLCMD());
		getServer().getPluginManager().registerEvents(new JoinEvent(), this);
	}
}
