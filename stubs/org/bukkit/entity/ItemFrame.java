// Bukkit API stand-in
package org.bukkit.entity;

import lombok.*;
import org.bukkit.inventory.ItemStack;

@Getter
@AllArgsConstructor
public class ItemFrame extends Entity
{
	/**
	 * Fixed at construction here; Bukkit's frames also allow setItem.
	 */
	private ItemStack item;
}
