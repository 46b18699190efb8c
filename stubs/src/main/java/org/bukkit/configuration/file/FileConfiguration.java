// Stand-in, see README.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        if (file.exists()) values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
    }

    /**
     * Keeps the path as one flat key; Bukkit nests dotted paths into sections.
     */
    public void set(String path, Object value) { values.put(path, value); }

    public String getString(String path) { return Objects.toString(values.get(path), null); }

    public void save() {
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
