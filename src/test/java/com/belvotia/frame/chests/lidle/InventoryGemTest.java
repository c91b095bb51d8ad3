/*
 * Drives the gem plug-in through the test Server: before each test the plugins folder is deleted,
 * the static gem list is emptied and the plug-in is loaded anew. Tests then dispatch invgem or
 * fire interact events, and check recipes, chat messages, the titles and sizes of opened
 * inventories, and the file saved on close.
 */
package com.belvotia.frame.chests.lidle;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.*;

public class InventoryGemTest
{
	private final File config = new File("plugins/InventoryGem/config.yml");
	/**
	 * Its constructor makes it Bukkit's server, which Player uses to fire inventory events.
	 */
	private final Server server = new Server();
	private final Player op = new Player("Ardwin", true);

	@Before
	public void startOnAnEmptyPluginsFolder() throws Exception
	{
		if (new File("plugins").exists())
			Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		// The list is static, so without this it would keep gems from an earlier test.
		InventoryGem.recipeMatTypes.clear();
		server.loadPlugin();
	}

	/**
	 * Returns op's open inventory after the event, or null if none was ever opened.
	 */
	private Inventory rightClick(Action action, EquipmentSlot hand)
	{
		server.callEvent(new PlayerInteractEvent(op, action, hand));
		return op.getOpenInventory();
	}

	@Test
	public void enablingAddsOneRecipePerGemAndWritesTheConfig()
	{
		List<String> recipes = new ArrayList<String>();
		for (ShapedRecipe recipe : server.recipes)
		{
			assertArrayEquals(new String[] {"BBB", "BIB", "BBB"}, recipe.shape);
			assertEquals("\u00a76\u00a7lInventory Gem", recipe.result.getItemMeta().getDisplayName());
			assertEquals(Arrays.asList("Place this in an item frame", "to create a new inventory!"), recipe.result.getItemMeta().getLore());
			// Keys print B before I: 'B' (66) and 'I' (73) fall in buckets 2 and 9 of HashMap's
			// default 16.
			recipes.add(recipe.result.getType() + " " + recipe.ingredients);
		}
		assertEquals(Arrays.asList("IRON_INGOT {B=IRON_BLOCK, I=IRON_INGOT}", "GOLD_INGOT {B=GOLD_BLOCK, I=GOLD_INGOT}",
			"DIAMOND {B=DIAMOND_BLOCK, I=DIAMOND}", "EMERALD {B=EMERALD_BLOCK, I=EMERALD}"), recipes);
		assertTrue(config.exists());
	}

	@Test
	public void invgemGivesOpsEveryGemAndRefusesOthers()
	{
		Player steve = new Player("Steve", false);
		// Both calls must return true, so a refusal still counts as handled.
		assertTrue(server.dispatchCommand(op, "invgem") && server.dispatchCommand(steve, "invgem"));
		// The gems fill slots 0 to 3 in list order, and slot 0 is what PlayerInventory reports as
		// the main hand.
		assertEquals(InventoryGem.recipeMatTypes, Arrays.asList(op.getInventory().getContents()).subList(0, 4));
		assertEquals(Arrays.asList("\u00a7cOnly ops can use this command!"), steve.messages);
		assertFalse(server.dispatchCommand(new CommandSender(), "invgem"));
	}

	@Test
	public void aRightClickedGemInTheMainHandOrAnItemFrameOpensItsInventory()
	{
		server.dispatchCommand(op, "invgem");
		assertNull(rightClick(Action.LEFT_CLICK_AIR, EquipmentSlot.HAND));
		assertNull(rightClick(Action.RIGHT_CLICK_BLOCK, EquipmentSlot.OFF_HAND));
		Inventory inventory = rightClick(Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
		assertEquals("\u00a76Ardwin IRON_INGOT", inventory.getName());
		// The iron gem gives 9 slots, while the emerald frame below gives 36.
		assertEquals(9, inventory.getContents().length);
		PlayerInteractEntityEvent click = new PlayerInteractEntityEvent(op, new ItemFrame(InventoryGem.recipeMatTypes.get(3)));
		server.callEvent(click);
		assertTrue(click.isCancelled());
		assertEquals(36, op.getOpenInventory().getContents().length);
	}

	@Test
	public void itemsPutInComeBackOnTheNextOpening()
	{
		server.dispatchCommand(op, "invgem");
		Inventory inventory = rightClick(Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND);
		inventory.addItem(new ItemStack(Material.DIAMOND_BLOCK));
		inventory.addItem(InventoryGem.recipeMatTypes.get(1));
		// getContents returns a copy, so put keeps this snapshot.
		ItemStack[] put = inventory.getContents();
		op.closeInventory();
		assertTrue(new File("plugins/InventoryGem/inventories/IRON_INGOT/" + op.getUniqueId() + ".yml").exists());
		assertArrayEquals(put, rightClick(Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND).getContents());
		assertTrue(op.messages.isEmpty());
	}
}
