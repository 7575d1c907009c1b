package nl.dravivio.minetopialeen.data;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The loans of all players, kept in playerdata.yml in the plug-in's data folder.
 */
public class PlayerData {

	private static final PlayerData instance = new PlayerData();
	private File file;
	private YamlConfiguration data;

	public static PlayerData getInstance() {
		return instance;
	}

	// Loads the file, creating it the first time
	public void setup(JavaPlugin plugin) {
		file = new File(plugin.getDataFolder(), "playerdata.yml");
		data = YamlConfiguration.loadConfiguration(file);
		savePlayerData();
	}

	public YamlConfiguration getPlayerData() {
		return data;
	}

	public void savePlayerData() {
		try {
			data.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
