// Stand-in for the Bukkit API (not the real one), for building and trying the plugin without a Minecraft server.
package org.bukkit.command;

/** A command that plugin.yml declares; the server hands each use of it to the executor. */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit also checks the command's permission first and sends the usage text when false
		// comes back; this stub only forwards the call.
		return executor.onCommand(sender, this, label, args);
	}
}
