// Stand-in for Bukkit's YamlConfiguration: values by path, read and written by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	/**
	 * Paths stay flat keys, so Steve.Lenen is one top-level YAML key; Bukkit nests it under a
	 * Steve section.
	 */
	private Map<String, Object> values = new LinkedHashMap<>();

	// No file or an empty one: no values
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (FileReader in = new FileReader(file)) {
			Map<String, Object> loaded = new Yaml().load(in);
			if (loaded != null) {
				config.values = loaded;
			}
		} catch (IOException e) {
		}
		return config;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void addDefault(String path, Object value) {
		values.putIfAbsent(path, value);
	}

	public boolean getBoolean(String path) {
		return values.get(path) instanceof Boolean b && b;
	}

	public int getInt(String path) {
		return values.get(path) instanceof Number n ? n.intValue() : 0;
	}
}
