// Bukkit API stand-in: a plain host for one plug-in
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import lombok.SneakyThrows;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	private List<Listener> listeners = new ArrayList<Listener>();
	private JavaPlugin plugin;

	public Server()
	{
		Bukkit.server = this;
	}

	public Server getPluginManager()
	{
		return this;
	}

	@SneakyThrows
	public void loadPlugin()
	{
		Map<String, String> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.setName(yml.get("name"));
		plugin.onEnable();
	}

	public void registerEvents(Listener listener, JavaPlugin owner)
	{
		listeners.add(listener);
	}

	@SneakyThrows
	public void callEvent(Object event)
	{
		// Only exact event classes match, and handlers run in reflection order; Bukkit orders them
		// by EventPriority.
		for (Listener listener : listeners)
			for (Method handler : listener.getClass().getMethods())
				if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterTypes()[0] == event.getClass())
					handler.invoke(listener, event);
	}

	public boolean dispatchCommand(CommandSender sender, String label)
	{
		// The whole line becomes the label and args are always empty; Bukkit splits the line and
		// looks up registered commands.
		return plugin.onCommand(sender, new Command(label), label, new String[0]);
	}

	public static void main(String[] args)
	{
		Server server = new Server();
		server.loadPlugin();
		Player op = new Player("Ardwin", true);
		server.dispatchCommand(op, "invgem");
		System.out.println("Ardwin ran invgem: " + Arrays.asList(op.getInventory().getContents()));
		PlayerInteractEvent click = new PlayerInteractEvent(op, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
		server.callEvent(click);
		op.getOpenInventory().addItem(new ItemStack(Material.DIAMOND_BLOCK));
		op.closeInventory();
		server.callEvent(click);
		System.out.println(op.getOpenInventory().getName() + " reopened: " + Arrays.asList(op.getOpenInventory().getContents()));
		System.out.println("Steve, not an op, runs invgem:");
		server.dispatchCommand(new Player("Steve", false), "invgem");
	}
}
