// Bukkit API stand-in
package org.bukkit.inventory;

import lombok.Getter;

public class Inventory
{
	@Getter
	private final String name;
	private ItemStack[] slots;

	public Inventory(int size, String title)
	{
		slots = new ItemStack[size];
		name = title;
	}

	public ItemStack[] getContents()
	{
		return slots.clone();
	}

	public void setContents(ItemStack[] contents)
	{
		slots = contents.clone();
	}

	public void clear()
	{
		slots = new ItemStack[slots.length];
	}

	/**
	 * Takes the first empty slot and drops the item when full; Bukkit merges stacks and returns
	 * leftovers.
	 */
	public void addItem(ItemStack item)
	{
		for (int i = 0; i < slots.length; i++)
			if (slots[i] == null)
			{
				slots[i] = item;
				return;
			}
	}
}
