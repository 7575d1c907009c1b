// Stand-in for a Bukkit server: loads the plug-in from plugin.yml; players join and type commands.
package org.bukkit;

import java.io.File;
import java.util.*;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	// Registers the economy as Vault would, then enables the plug-in in folder/plugins/<name>/
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File folder, Economy economy) throws Exception {
		// Each load repoints Bukkit at this server, replacing any earlier one; Bukkit lets its
		// server be set only once.
		Bukkit.server = this;
		if (economy != null) {
			servicesManager.register(Economy.class, economy);
		}
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, c) -> {
			Command cmd = new Command(name, (String) c.get("usage"));
			commands.put(name, cmd);
			for (Object alias : (List<?>) c.getOrDefault("aliases", List.of())) {
				commands.put((String) alias, cmd);
			}
		});
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(name, new File(folder, "plugins/" + name));
		plugin.onEnable();
		// A plug-in that disabled itself loses every command, which then answers as unknown;
		// Bukkit keeps them and refuses to run them.
		if (!pluginManager.isPluginEnabled(plugin)) {
			commands.clear();
		}
		return plugin;
	}

	// By name, else by its start, as Bukkit does
	public Player getPlayer(String name) {
		Player found = null;
		for (Player p : players.values()) {
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || p.getName().length() < found.getName().length())) {
				found = p;
			}
		}
		return found;
	}

	// A new player joins first
	public Player join(String name) throws ReflectiveOperationException {
		// A name already here comes back without another join event, where Bukkit fires one at
		// every login.
		if (!players.containsKey(name)) {
			players.put(name, new Player(name));
			pluginManager.callEvent(new PlayerJoinEvent(players.get(name)));
		}
		return players.get(name);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command cmd = commands.get(words[0].toLowerCase());
		if (cmd == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		cmd.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	// "<player>|console /<command> [args]" or "perm <player> <node>"
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File("."), new Economy());
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ", 2);
			if (words[0].equals("perm")) {
				words = words[1].split(" ");
				server.join(words[0]).permissions.add(words[1]);
			} else if (words.length == 2) {
				server.dispatchCommand(words[0].equals("console") ? System.out::println : server.join(words[0]), words[1].substring(1));
			}
		}
	}
}
