/*
 * Checks the plugin's commands by making the test class itself the command sender: sendMessage
 * records each line and hasPermission grants exactly one permission, chosen per call. Before every
 * test the config file is deleted and a new plugin is enabled, so each test starts from the saved
 * defaults. Each check compares the lines sent back and whether onCommand reported the command as
 * handled.
 */
package com.melranex.simplemotd;

import static java.util.Arrays.asList;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Test;

// Runs in target/ (see pom.xml).
public class SimpleMOTDTest implements CommandSender {
	private final File config = new File("plugins/SimpleMOTD/config.yml");
	private final List<String> sent = new ArrayList<>();
	private String granted;
	private SimpleMOTD plugin;

	public void sendMessage(String message) {
		sent.add(message);
	}

	public boolean hasPermission(String name) {
		return name.equals(granted);
	}

	@Before
	public void startAfresh() {
		// Without this delete, onEnable would load a message or prefix saved by an earlier test;
		// the boolean result is ignored because the file may not exist yet.
		config.delete();
		start();
	}

	private void start() {
		plugin = new SimpleMOTD();
		plugin.onEnable();
	}

	// The sender holds only the given permission.
	private List<String> run(String permission, boolean handled, String label, String... args) {
		granted = permission;
		sent.clear();
		assertEquals(handled, plugin.onCommand(this, new Command(label), label, args));
		return sent;
	}

	@Test
	public void enableSavesDefaults() throws IOException {
		assertEquals("{MOTD: Enjoy the Server!, MOTD Prefix: BasicMOTD}\n", new String(Files.readAllBytes(config.toPath())));
	}

	@Test
	public void helpNamesTheCommands() {
		assertEquals(asList(GREEN + "-=Basic MOTD=-\n/bm - Help Page\n/motd - Displays MOTD\n/bmset - Sets MOTD\n/bmprefix - Sets prefix for MOTD messages"),
				run("bm.sm", true, "bm"));
	}

	@Test
	public void motdShowsPrefixAndMessage() {
		assertEquals(asList(GREEN + "[BasicMOTD] Enjoy the Server!"), run("bm.motd", true, "motd"));
	}

	@Test
	public void setMessageIsKeptByTheNextStart() {
		assertEquals(asList(GREEN + "[BasicMOTD] MOTD changed to: Hello world"), run("bm.set", true, "bmset", "Hello", "world"));
		// Starts a new plugin without deleting the file, so the new message can only come from
		// what bmset saved.
		start();
		assertEquals(asList(GREEN + "[BasicMOTD] Hello world"), run("bm.motd", true, "motd"));
	}

	@Test
	public void newPrefixIsUsedAtOnce() {
		assertEquals(asList(GREEN + "[Srv] Prefix set to: Srv"), run("bm.prefix", true, "bmprefix", "Srv"));
		assertEquals(asList(GREEN + "[Srv] Enjoy the Server!"), run("bm.motd", true, "motd"));
	}

	@Test
	public void wrongUseIsRefused() {
		for (String label : new String[] { "bm", "motd", "bmset", "bmprefix" }) {
			// Permission bm.other matches none of the four commands, yet each one still counts as
			// handled and answers only with the red refusal.
			assertEquals(asList(RED + "[BasicMOTD] Invalid Permissions!"), run("bm.other", true, label));
		}
		assertEquals(asList(RED + "[BasicMOTD] Specify an MOTD!"), run("bm.set", true, "bmset"));
		assertEquals(asList(RED + "[BasicMOTD] Please specify a prefix!"), run("bm.prefix", true, "bmprefix"));
		// An extra argument to motd makes onCommand return false and send nothing.
		assertEquals(asList(), run("bm.motd", false, "motd", "x"));
	}
}
