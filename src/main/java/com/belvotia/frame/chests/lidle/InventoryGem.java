/*
 * A Bukkit plugin that adds an "Inventory Gem" crafting recipe for iron, gold, diamond and
 * emerald, each enabled by a config flag. Right-clicking a gem held in the main hand, or one
 * placed in an item frame, opens a private chest for that player, from 9 to 36 slots depending on
 * the material. The chest's contents are loaded from a YAML file, one per material and player
 * UUID, when it opens and written back when it closes. The shared static list of gem stacks is the
 * only link between recipes, commands and handlers, and chests are recognised solely by their
 * title text.
 */
package com.belvotia.frame.chests.lidle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryGem extends JavaPlugin implements Listener
{
	public static final String PLUGIN_NAME = "InventoryGem";
	public static final String PLUGIN_VERSION = "v2.0.1";
	public static final String PLUGIN_AUTHOR = "Ardwin";
	public static final String PLUGIN_MESSAGE = PLUGIN_NAME + " " + PLUGIN_VERSION + " by " + PLUGIN_AUTHOR;
	/**
	 * Holds the finished gem stacks, with display name and lore, of each enabled recipe in the
	 * order iron, gold, diamond, emerald. Handlers compare against these exact stacks.
	 */
	public static List<ItemStack> recipeMatTypes = new ArrayList<ItemStack>();

	@Override
	public void onEnable()
	{
		getLogger().info(PLUGIN_MESSAGE + " enabled!");
		// Recipes are built before events are registered, so the list is filled before any handler
		// can run.
		initRecipes();
		initConfig();
		getServer().getPluginManager().registerEvents(this, this);

	}
	
	@Override
	public void onDisable()
	{
		getLogger().info(PLUGIN_MESSAGE + " disabled!");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			if(cmd.getName().equalsIgnoreCase("invgem"))
			{
				Player p = (Player) sender;
				if(p.isOp())
				{
					// Gives an op one of each enabled gem. If no gem is enabled, nothing is given.
					for (int i = 0; i < recipeMatTypes.size(); i++)
					{
						p.getInventory().addItem(recipeMatTypes.get(i));
					}
				}
				else
					p.sendMessage(ChatColor.RED + "Only ops can use this command!");
				
			}
		}
		else
			return false;
		// Players always get true, even when the command name does not match; only non-player
		// senders get false, which makes Bukkit show the usage text.
		return true;
	}

	
	@EventHandler
	public void onInteractEvent(PlayerInteractEvent e)
	{
		// Air clicks pass for either hand, but block clicks only pass for the main hand, because
		// that event fires once per hand.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getHand() == EquipmentSlot.HAND))
		{
			ItemStack item = e.getPlayer().getInventory().getItemInMainHand();
			for (int i = 0; i < recipeMatTypes.size(); i++)
			{
				// ItemStack equality also compares the amount, so holding a stack of two iron gems
				// (amount 2 against 1) opens nothing.
				if(item.equals(recipeMatTypes.get(i)))
				{
					String type = recipeMatTypes.get(i).getType().toString();
					Inventory inv = null;
					// Each size is a whole number of rows: 9, 18, 27 and 36 give one to four rows.
					// For a player named Steve the iron title is the gold colour code followed by
					// "Steve IRON_INGOT", which invOpen and invClose must rebuild exactly.
					switch (type)
					{
						case "IRON_INGOT":
							inv = Bukkit.createInventory(e.getPlayer(), 9, ChatColor.GOLD + e.getPlayer().getName() + " " + type);
							e.getPlayer().openInventory(inv);
							break;
						case "GOLD_INGOT":
							inv = Bukkit.createInventory(e.getPlayer(), 18, ChatColor.GOLD + e.getPlayer().getName() + " " + type);
							e.getPlayer().openInventory(inv);
							break;
						case "DIAMOND":
							inv = Bukkit.createInventory(e.getPlayer(), 27, ChatColor.GOLD + e.getPlayer().getName() + " " + type);
							e.getPlayer().openInventory(inv);
							break;
						case "EMERALD":
							inv = Bukkit.createInventory(e.getPlayer(), 36, ChatColor.GOLD + e.getPlayer().getName() + " " + type);
							e.getPlayer().openInventory(inv);
							break;
					}
				}
			}
		}
		else
			return;
		
	}
	
	@EventHandler
	public void onRightClick(PlayerInteractEntityEvent e)
	{
		if (e.getRightClicked() instanceof ItemFrame)
		{
			ItemFrame itemFrame = (ItemFrame) e.getRightClicked();
			ItemStack item = itemFrame.getItem();
			for (int i = 0; i < recipeMatTypes.size(); i++)
			{
				if (item.equals(recipeMatTypes.get(i)))
				{
					String type = recipeMatTypes.get(i).getType().toString();
					Inventory inv = null;
					switch (type)
					{
						case "IRON_INGOT" :
							inv = Bukkit.createInventory(e.getPlayer(), 9, ChatColor.GOLD + e.getPlayer().getName() + " " + type);
							e.getPlayer().openInventory(inv);
							// Cancelling the interaction stops the frame from rotating its item
							// when the chest opens.
							e.setCancelled(true);
							break;
						case "GOLD_INGOT" :
							inv = Bukkit.createInventory(e.getPlayer(), 18, ChatColor.GOLD + e.getPlayer().getName() + " " + type);
							e.getPlayer().openInventory(inv);
							e.setCancelled(true);
							break;
						case "DIAMOND" :
							inv = Bukkit.createInventory(e.getPlayer(), 27, ChatColor.GOLD + e.getPlayer().getName() + " " + type);
							e.getPlayer().openInventory(inv);
							e.setCancelled(true);
							break;
						case "EMERALD" :
							inv = Bukkit.createInventory(e.getPlayer(), 36, ChatColor.GOLD + e.getPlayer().getName() + " " + type);
							e.getPlayer().openInventory(inv);
							e.setCancelled(true);
							break;
					}
				}
			}
		}
		else
			return;	
	}
	
	@EventHandler
	public void invOpen(InventoryOpenEvent e)
	{
		for (int i = 0; i < recipeMatTypes.size(); i++)
		{
			String type = recipeMatTypes.get(i).getType().toString();
			// A chest is recognised only by comparing its title with colour, player name, space
			// and material name. Any inventory with the same title is loaded and saved the same
			// way.
			if(e.getInventory().getName().equals(ChatColor.GOLD + e.getPlayer().getName() + " " + type))
			{
				// Fills the freshly created, empty inventory from disk before the player sees it.
				loadInventory((Player) e.getPlayer(), e.getInventory(), type);
			}
		}
	}
	
	@EventHandler
	public void invClose(InventoryCloseEvent e)
	{
		for (int i = 0; i < recipeMatTypes.size(); i++)
		{
			String type = recipeMatTypes.get(i).getType().toString();
			if(e.getInventory().getName().equals(ChatColor.GOLD + e.getPlayer().getName() + " " + type))
			{
				saveInventory((Player) e.getPlayer(), e.getInventory(), type);
			}
		}
	}
	
	private void loadInventory(Player p, Inventory inv, String type)
	{
		String uuid = p.getUniqueId().toString();
		// The path is relative to the server's working directory, giving one file per material
		// folder and player UUID.
		File file = new File("plugins//InventoryGem//inventories//" + type + "//" + uuid + ".yml");
		if(file.exists())
		{
			YamlConfiguration inventory = YamlConfiguration.loadConfiguration(file);
			// Clearing first means the saved list is the only source of the contents.
			inv.clear();
			ItemStack[] contents = inv.getContents();
			List<?> list = inventory.getList("Inventory");
			for(int i = 0; i < list.size(); i++)
			{
				// The saved list holds no gaps, so items land in slots 0 to n-1 rather than their
				// old slots. An item left alone in slot 5 comes back in slot 0.
				contents[i] = (ItemStack) list.get(i);
			}
			inv.setContents(contents);
		}
		else
			return;
		
		
		
		
	}
	
	private void saveInventory(Player p, Inventory inv, String type)
	{
		List<ItemStack> list = new ArrayList<ItemStack>();
		String uuid = p.getUniqueId().toString();
		File file = new File("plugins//InventoryGem//inventories//" + type + "//" + uuid + ".yml");
		
		// Creates the folders and an empty file on first save. If this fails, the error text goes
		// to the player and the save is still attempted.
		if(!file.exists())
		{
			try
			{
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (IOException e)
			{
				p.sendMessage(e.getMessage());
			}
		}
		YamlConfiguration inventory = YamlConfiguration.loadConfiguration(file);
		ItemStack[] contents = inv.getContents();
		for(int i = 0; i < contents.length; i++)
		{
			ItemStack item = contents[i];
			// Empty slots are null and are skipped, which is why slot positions are not kept.
			if(item != null)
				list.add(item);
		}
		// Replaces the whole stored list, so the file always mirrors the chest at the moment it
		// closed.
		inventory.set("Inventory", list);
		try
		{
			inventory.save(file);
		} catch (IOException e)
		{
			p.sendMessage(e.getMessage());
		}
	}
	
	private void initConfig()
	{
		// Merges the built-in defaults into the loaded config, and writes config.yml only if it
		// does not exist yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	private void initRecipes()
	{
		if(getConfig().getBoolean("iron-inv-gem"))
			createRecipes(new ItemStack(Material.IRON_INGOT), Material.IRON_BLOCK, Material.IRON_INGOT);
		if(getConfig().getBoolean("gold-inv-gem"))
			createRecipes(new ItemStack(Material.GOLD_INGOT), Material.GOLD_BLOCK, Material.GOLD_INGOT);
		if(getConfig().getBoolean("diamond-inv-gem"))
			createRecipes(new ItemStack(Material.DIAMOND), Material.DIAMOND_BLOCK, Material.DIAMOND);
		if(getConfig().getBoolean("emerald-inv-gem"))
			createRecipes(new ItemStack(Material.EMERALD), Material.EMERALD_BLOCK, Material.EMERALD);
	}
	
	/**
	 * The shape puts eight of mat1 around one mat2, for example eight iron blocks around an iron
	 * ingot. The result stack is given its meta before the recipe copies it, so the crafted gem
	 * and the stored reference share the same name and lore.
	 */
	private void createRecipes(ItemStack result, Material mat1, Material mat2)
	{
		ItemMeta im = result.getItemMeta();
		im.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Inventory Gem");
		im.setLore(Arrays.asList("Place this in an item frame", "to create a new inventory!"));
		result.setItemMeta(im);
		ShapedRecipe recipe = new ShapedRecipe(result);
		recipe.shape("BBB","BIB","BBB");
		recipe.setIngredient('B', mat1);
		recipe.setIngredient('I', mat2);
		Bukkit.addRecipe(recipe);
		recipeMatTypes.add(result);
	}
	
}
