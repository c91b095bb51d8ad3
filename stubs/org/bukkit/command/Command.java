// Bukkit API stand-in
package org.bukkit.command;

import lombok.*;

@Getter
@AllArgsConstructor
public class Command
{
	private String name;
}
