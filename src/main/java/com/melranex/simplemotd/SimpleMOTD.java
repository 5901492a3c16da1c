package com.melranex.simplemotd;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleMOTD extends JavaPlugin implements Listener {
	// Used in the console output.
	public final Logger log = Logger.getLogger("Minecraft");
	// Not used.
	public Plugin plugin;

	public boolean onplayerjoin = true;

	// Below are the commands that should be activated when this plugin is
	// enabled.
	public void onEnable() {
		// Set up our plugin description file.
		PluginDescriptionFile pdFile = this.getDescription();
		// Print out plugin name and version to the console.
		log.info(pdFile.getName() + " v" + pdFile.getVersion()
				+ " has been enabled!");
		// see if the config exists. If not add defaults.
		FileConfiguration config = this.getConfig();
		// Copying defaults makes saveConfig write any missing keys while keeping values already in
		// the file.
		this.getConfig().options().copyDefaults(true);
		config.addDefault("MOTD", "Enjoy the Server!");
		config.addDefault("MOTD Prefix", "BasicMOTD");
		// Saving here creates the file on first run, holding both defaults.
		saveConfig();
	}// End of onEnable

	public void onDisable() {
		// Set up our plugin description file.
		PluginDescriptionFile pdFile = this.getDescription();
		// Print out plugin name and version to the console.
		log.info(pdFile.getName() + " v" + pdFile.getVersion()
				+ " has been disabled!");
	}// End of onDisable

	@Override
	// When plugin commands are used.
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// /bm command. Display all possible commands.
		if (cmd.getName().equalsIgnoreCase("bm")) {
			// Check for permission.
			if (!sender.hasPermission("bm.sm")) {
				// The prefix is read from the config on every message, so a new prefix shows up at
				// once.
				sender.sendMessage(ChatColor.RED + "["
						+ getConfig().getString("MOTD Prefix")
						+ "] Invalid Permissions!");
			} else {
				// Print all possible commands to chat.
				sender.sendMessage(ChatColor.GREEN
						+ "-=Basic MOTD=-\n/bm - Help Page\n/motd - Displays MOTD\n/bmset - Sets MOTD\n/bmprefix - Sets prefix for MOTD messages");
			}// End of permission check
			return true;
		}// End if "bm"

		// /motd command. Displays current MOTD.
		if (cmd.getName().equalsIgnoreCase("motd") && args.length == 0) {
			if (sender.hasPermission("bm.motd")) {
				sender.sendMessage(ChatColor.GREEN + "["
						+ getConfig().getString("MOTD Prefix") + "] "
						+ getConfig().getString("MOTD"));
			} else {
				sender.sendMessage(ChatColor.RED + "["
						+ getConfig().getString("MOTD Prefix")
						+ "] Invalid Permissions!");
			}
			return true;
		}// End if "MOTD"

		// /bmset. Allows players to set the MOTD.
		if (cmd.getName().equalsIgnoreCase("bmset")) {

			// Check for permission. Exit if false.
			if (!sender.hasPermission("bm.set")) {
				sender.sendMessage(ChatColor.RED + "["
						+ getConfig().getString("MOTD Prefix")
						+ "] Invalid Permissions!");
				return true;
			}

			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "["
						+ getConfig().getString("MOTD Prefix")
						+ "] Specify an MOTD!");
				return true;
			}

			// Each argument is followed by one space; the last one is trimmed off.
			int i = 0;
			StringBuilder builder = new StringBuilder();
			while (i < args.length) {
				builder.append(args[i] + " ");
				i++;
			}
			String motd = builder.toString().trim();

			getConfig().set("MOTD", motd);
			// Saving right away keeps the new MOTD across a restart.
			saveConfig();
			sender.sendMessage(ChatColor.GREEN + "["
					+ getConfig().getString("MOTD Prefix")
					+ "] MOTD changed to: " + motd);
			return true;
		}// End if "bmset"

		if (cmd.getName().equalsIgnoreCase("bmprefix")) {
			// Test for permission. Exit if false.
			if (!sender.hasPermission("bm.prefix")) {

				sender.sendMessage(ChatColor.RED + "["
						+ getConfig().getString("MOTD Prefix")
						+ "] Invalid Permissions!");
				return true;
			}
			// Test for arguments. Exit if none found.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "["
						+ getConfig().getString("MOTD Prefix")
						+ "] Please specify a prefix!");
				return true;
			}

			// Joined the same way.
			int i = 0;
			StringBuilder builder = new StringBuilder();
			while (i < args.length) {
				builder.append(args[i] + " ");
				i++;
			}
			String prefix = builder.toString().trim();

			// Write new config information and print output to screen.
			getConfig().set("MOTD Prefix", prefix);
			saveConfig();
			// The prefix was set just above, so this confirmation already uses the new one.
			sender.sendMessage(ChatColor.GREEN + "["
					+ getConfig().getString("MOTD Prefix") + "] Prefix set to: "
					+ prefix);
			return true;
		}// End if "BMprefix"
		// Use that no branch handles returns false, so Bukkit shows the usage.
		return false;
	}// End of cmd handler
}// End of class
