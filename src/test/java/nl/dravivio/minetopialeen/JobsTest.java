/*
 * Drives the plug-in through the test Server: each test gets a new temporary folder and new
 * fields, and load() enables the plug-in there with a fresh Economy and joins Steve and Admin.
 * Tests then type command lines through say and check the replies, the Lenen and Geleend entries
 * per player name, and balances.
 */
package nl.dravivio.minetopialeen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.milkbowl.vault.economy.Economy;
import nl.dravivio.minetopialeen.data.PlayerData;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each job through the plug-in as the stand-in server loads it
class JobsTest {

	@TempDir
	File dir;
	Server server = new Server();
	Economy econ = new Economy();
	Player steve, admin;

	@BeforeEach
	void load() throws Exception {
		server.load(dir, econ);
		steve = server.join("Steve");
		admin = server.join("Admin");
	}

	// What the player is sent for this command line
	String say(Player p, String line) {
		// Clearing first keeps only this command's replies, joined by newlines.
		p.messages.clear();
		server.dispatchCommand(p, line);
		return String.join("\n", p.messages);
	}

	YamlConfiguration data() {
		return PlayerData.getInstance().getPlayerData();
	}

	void assertLoan(boolean lenen, int geleend, double balance) {
		assertEquals(lenen, data().getBoolean("Steve.Lenen"));
		assertEquals(geleend, data().getInt("Steve.Geleend"));
		assertEquals(balance, econ.getBalance(steve));
	}

	@Test
	void start() throws Exception {
		assertSame(econ, Main.econ);
		server = new Server();
		// server is now a second server loaded without an economy, so say dispatches there and
		// leen is unknown.
		assertFalse(server.getPluginManager().isPluginEnabled(server.load(dir, null)));
		assertEquals("Unknown command.", say(steve, "leen 5"));
	}

	@Test
	void join() throws Exception {
		File file = new File(dir, "plugins/MinetopiaLeen/playerdata.yml");
		// Reads the file itself, so Steve's join must have saved Steve.Lenen as true.
		assertTrue(YamlConfiguration.loadConfiguration(file).getBoolean("Steve.Lenen"));
		data().set("Bob.Geleend", 300);
		server.join("Bob");
		assertEquals(300, data().getInt("Bob.Geleend"));
	}

	@Test
	void leen() {
		assertEquals(Main.PREFIX + "§fJij hebt € 49999 geleend.", say(steve, "leen 49999"));
		// A loan sets Lenen false and Geleend to the amount, and pays it onto a 0 balance; 50000
		// is refused below.
		assertLoan(false, 49999, 49999);
		assertTrue(say(steve, "leen 1").contains("eerst je andere lening terug betalen"));
		assertEquals(49999, econ.getBalance(steve));
	}

	@Test
	void leenRefusesBadAmounts() {
		for (String line : new String[] {"leen", "leen abc", "leen 0"}) {
			assertEquals(Main.PREFIX + "§fCorrect gebruik: /leen <Amount>.", say(steve, line));
		}
		assertTrue(say(steve, "leen 50000").contains("50K"));
		// None of these lent anything: Lenen stays true from the join and the balance stays 0.
		assertLoan(true, 0, 0);
	}

	@Test
	void betaal() {
		say(steve, "leen 500");
		assertTrue(say(steve, "betaal").contains("€ 500 terug betaalt"));
		// Paying 500 back from a 500 balance clears the loan, so Steve may borrow again.
		assertLoan(true, 0, 0);
		say(steve, "leen 100");
		assertLoan(false, 100, 100);
	}

	@Test
	void betaalRefusals() {
		assertTrue(say(steve, "betaal").contains("niks geleend"));
		say(steve, "leen 500");
		// Now one short of the 500 owed, so betaal is refused and nothing changes.
		econ.withdrawPlayer(steve, 1);
		assertTrue(say(steve, "betaal").contains("te weinig geld"));
		assertLoan(false, 500, 499);
	}

	@Test
	void mlHelp() {
		assertTrue(say(steve, "ml check Steve").contains("/betaal §f§l- "));
		admin.permissions.add("ml.command");
		assertTrue(say(admin, "minetopialeen").contains("/ml remove <Player>"));
		assertEquals("/ml [check|remove] <Player>", say(admin, "ml foo"));
	}

	@Test
	void mlCheckAndRemove() {
		say(steve, "leen 500");
		admin.permissions.addAll(java.util.List.of("ml.command", "ml.check", "ml.remove"));
		// The prefix ste is enough: Server.getPlayer matches the start of a name, ignoring case.
		String out = say(admin, "ml check ste");
		assertTrue(out.contains("lenen: §cfalse") && out.contains("€ 500"), out);
		assertTrue(say(admin, "ml remove Steve").contains("lening verwijderd"));
		// Removing resets the entries but leaves the 500 on Steve's balance.
		assertLoan(true, 0, 500);
		var console = new java.util.ArrayList<String>();
		server.dispatchCommand(console::add, "ml check Steve");
		assertTrue(console.contains("§7Mag hij lenen: §ctrue"));
	}

	@Test
	void mlRefusals() {
		admin.permissions.add("ml.command");
		for (String sub : new String[] {"check", "remove"}) {
			// Each subcommand needs its own node besides ml.command; with it, no name gets the
			// usage, and Bob, who never joined, is not online.
			assertTrue(say(admin, "ml " + sub).contains(Main.noPerm), sub);
			admin.permissions.add("ml." + sub);
			assertTrue(say(admin, "ml " + sub).contains("/ml " + sub + " <Player>."), sub);
			assertTrue(say(admin, "ml " + sub + " Bob").contains("niet online"), sub);
		}
	}

	@Test
	void loanKeptAfterRestart() throws Exception {
		say(steve, "leen 500");
		server = new Server();
		server.load(dir, econ);
		// A new Server on the same folder rereads playerdata.yml, and Steve's join there must not
		// clear the open loan.
		assertTrue(say(server.join("Steve"), "leen 1").contains("eerst je andere lening"));
		assertEquals(500, data().getInt("Steve.Geleend"));
	}
}
