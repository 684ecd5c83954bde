// Stand-in for the Bukkit API (not the real one), for building and trying the plugin without a Minecraft server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.WeatherType;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface Player extends HumanEntity, CommandSender {

	void openInventory(Inventory inventory);

	void closeInventory();

	void chat(String message);

	void setBanned(boolean banned);

	void kickPlayer(String message);

	void setFlySpeed(float value);

	void setWalkSpeed(float value);

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	int getFoodLevel();

	void setFoodLevel(int value);

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	void setGameMode(GameMode mode);

	void setPlayerTime(long time, boolean relative);

	void setPlayerWeather(WeatherType type);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	boolean teleport(Entity destination);
}
