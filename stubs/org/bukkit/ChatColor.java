// Bukkit API stand-in
package org.bukkit;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum ChatColor
{
	/**
	 * Only three of Bukkit's ChatColor values exist here.
	 */
	GOLD('6'), BOLD('l'), RED('c');

	private final char code;

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
