// Bukkit API stand-in
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
	/**
	 * Keys are flat here; Bukkit treats dots in a path as nested sections.
	 */
	private Map<String, Object> map = new LinkedHashMap<String, Object>();

	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = new FileReader(file))
		{
			Map<String, Object> read = new Yaml().load(in);
			if (read != null)
				config.map = read;
		}
		catch (IOException e)
		{
			// a missing file gives an empty configuration
		}
		return config;
	}

	public YamlConfiguration options()
	{
		return this;
	}

	public void copyDefaults(boolean copy)
	{
		// there is no defaults layer to copy from
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(map.get(path));
	}

	public List<?> getList(String path)
	{
		return (List<?>) map.get(path);
	}

	public void set(String path, Object value)
	{
		map.put(path, value);
	}

	public void save(File file) throws IOException
	{
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file))
		{
			new Yaml().dump(map, out);
		}
	}
}
