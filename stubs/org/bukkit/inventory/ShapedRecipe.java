// Bukkit API stand-in
package org.bukkit.inventory;

import java.util.*;
import lombok.RequiredArgsConstructor;
import org.bukkit.Material;

@RequiredArgsConstructor
public class ShapedRecipe
{
	public final ItemStack result;
	public String[] shape;
	public Map<Character, Material> ingredients = new HashMap<Character, Material>();

	public void shape(String... rows)
	{
		shape = rows;
	}

	public void setIngredient(char key, Material ingredient)
	{
		// No check that the key appears in the shape; Bukkit throws.
		ingredients.put(key, ingredient);
	}
}
