package org.bukkit;

/** Stand-in for Bukkit's ChatColor: a colour turns into its code when joined to a string. */
public enum ChatColor {
	GREEN, RED;

	@Override
	public String toString() {
		return this == GREEN ? "\u00A7a" : "\u00A7c";
	}
}
