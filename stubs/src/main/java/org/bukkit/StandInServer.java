/*
 * Enables the class that plugin.yml names as main, runs each input line as a command until stop or
 * end of input, then disables it.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Minecraft server's console: loads the plugin that plugin.yml names and runs the commands typed. */
public class StandInServer {
	public static void main(String[] args) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String name) {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] words = line.trim().replaceFirst("^/", "").split(" +");
			String name = words[0].toLowerCase();
			if (!description.getCommands().containsKey(name)) {
				System.out.println("Unknown command.");
			} else if (!plugin.onCommand(console, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				System.out.println("/" + name);
			}
		}
		plugin.onDisable();
	}
}
