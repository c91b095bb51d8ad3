// Bukkit API stand-in
package org.bukkit;

import lombok.Getter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class Bukkit
{
	@Getter
	static Server server;

	public static Inventory createInventory(Player owner, int size, String title)
	{
		// Ignores owner and size; Bukkit rejects sizes not a multiple of 9.
		return new Inventory(size, title);
	}

	public static void addRecipe(ShapedRecipe recipe)
	{
		server.recipes.add(recipe);
	}
}
