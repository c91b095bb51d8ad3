// Bukkit API stand-in
package org.bukkit.event.player;

import lombok.*;
import org.bukkit.entity.*;

@Getter
@RequiredArgsConstructor
public class PlayerInteractEntityEvent
{
	private final Player player;
	private final Entity rightClicked;
	@Setter
	private boolean cancelled;
}
