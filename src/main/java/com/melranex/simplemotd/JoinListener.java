/*
 * Empty Bukkit event listener with no handler methods, so it handles no events.
 */
package com.melranex.simplemotd;

import org.bukkit.event.Listener;

public class JoinListener implements Listener {
	}
