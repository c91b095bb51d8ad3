// Bukkit API stand-in
package org.bukkit.inventory;

public class PlayerInventory extends Inventory
{
	public PlayerInventory()
	{
		super(36, "Inventory");
	}

	public ItemStack getItemInMainHand()
	{
		// Always slot 0; Bukkit uses the held hotbar slot.
		ItemStack item = getContents()[0];
		return item == null ? new ItemStack() : item;
	}
}
