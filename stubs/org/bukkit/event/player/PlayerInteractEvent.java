// Bukkit API stand-in
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

@Getter
@AllArgsConstructor
public class PlayerInteractEvent
{
	private Player player;
	private Action action;
	private EquipmentSlot hand;
}
