// Bukkit API stand-in
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import lombok.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin
{
	@Setter
	private String name;
	private YamlConfiguration config;

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public Logger getLogger()
	{
		return Logger.getLogger(name);
	}

	private File configFile()
	{
		return new File("plugins/" + name + "/config.yml");
	}

	public YamlConfiguration getConfig()
	{
		// the packaged config.yml is saved first, then the file is loaded once
		if (config == null)
		{
			// Bukkit's getConfig never writes the file; only saveDefaultConfig does.
			saveDefaultConfig();
			config = YamlConfiguration.loadConfiguration(configFile());
		}
		return config;
	}

	@SneakyThrows
	public void saveDefaultConfig()
	{
		File file = configFile();
		if (!file.exists())
			try (InputStream in = getClass().getResourceAsStream("/config.yml"))
			{
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath());
			}
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		return false;
	}
}
