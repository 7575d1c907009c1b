/*
 * Registers Lenen true and Geleend 0 as defaults under each joining player's name, so the loan
 * commands read those values until real ones are set, then saves the data.
 */
package nl.dravivio.minetopialeen.events;

import nl.dravivio.minetopialeen.data.PlayerData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	
	PlayerData pd = PlayerData.getInstance();

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// Default Loan Values when joining
		pd.getPlayerData().addDefault(p.getName() + ".Lenen", true);
		pd.getPlayerData().addDefault(p.getName() + ".Geleend", 0);
		pd.savePlayerData();
	}
}
