// Stand-in for the Bukkit API (not the real one), for building and trying the plugin without a Minecraft server.
package org.bukkit.scheduler;

import java.util.ArrayDeque;
import java.util.Queue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Queue<Runnable> tasks = new ArrayDeque<>();

	/** The server thread runs the task once the action it is busy with is done. */
	public void runTask(Plugin plugin, Runnable task) {
		tasks.add(task);
	}

	public void runPending() {
		while (!tasks.isEmpty()) {
			tasks.poll().run();
		}
	}
}
