// Bukkit API stand-in
package org.bukkit.inventory.meta;

import java.util.List;
import lombok.Data;

@Data
public class ItemMeta
{
	private String displayName;
	private List<String> lore;
}
