// Bukkit API stand-in
package org.bukkit.event.inventory;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

@Getter
@AllArgsConstructor
public class InventoryCloseEvent
{
	private Player player;
	private Inventory inventory;
}
