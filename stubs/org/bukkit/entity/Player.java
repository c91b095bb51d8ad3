// Bukkit API stand-in
package org.bukkit.entity;

import java.util.UUID;
import lombok.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

@Getter
@RequiredArgsConstructor
public class Player extends CommandSender
{
	private final String name;
	private final boolean op;
	private final UUID uniqueId = UUID.randomUUID();
	private final PlayerInventory inventory = new PlayerInventory();
	/**
	 * Null at start and after closing; Bukkit's getOpenInventory always returns a view.
	 */
	private Inventory openInventory;

	public void openInventory(Inventory inventory)
	{
		openInventory = inventory;
		Bukkit.getServer().callEvent(new InventoryOpenEvent(this, inventory));
	}

	public void closeInventory()
	{
		if (openInventory != null)
			Bukkit.getServer().callEvent(new InventoryCloseEvent(this, openInventory));
		openInventory = null;
	}
}
