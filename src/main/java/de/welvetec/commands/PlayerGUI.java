/*
 * Handles /gui with one player name: the console, players without gui.use and wrong argument
 * counts each get a message, an online match goes with the sender to Main.gui, and an unknown name
 * is reported offline.
 */
package de.welvetec.commands;

import de.welvetec.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /gui <Spieler>: opens the control menu for the named online player.
 */
public class PlayerGUI implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// This check must come before the cast below, which would throw for the console or any
		// other non-player sender.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.pr + "§7Diesen Befehl können nur Spieler benutzen!");
			return true;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("gui.use")) {
			p.sendMessage(Main.noperm);
			return true;
		}
		if (args.length != 1) {
			p.sendMessage(Main.pr + "§7Benutze: §1/gui <Spieler>");
			return true;
		}
		Player t = Bukkit.getPlayer(args[0]);
		if (t != null) {
			Main.gui(p, t);
		} else {
			p.sendMessage(Main.pr + "§7Der Spieler §1" + args[0] + " §7ist nicht online!");
		}
		return true;
	}
}
