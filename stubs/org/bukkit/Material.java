// Bukkit API stand-in
package org.bukkit;

public enum Material
{
	IRON_INGOT, IRON_BLOCK, GOLD_INGOT, GOLD_BLOCK, DIAMOND, DIAMOND_BLOCK, EMERALD, EMERALD_BLOCK
}
