// Bukkit API stand-in
package org.bukkit.command;

import java.util.*;

public class CommandSender
{
	public List<String> messages = new ArrayList<String>();

	public void sendMessage(String message)
	{
		// Messages are recorded and printed here, not sent to a client.
		messages.add(message);
		System.out.println(message);
	}
}
