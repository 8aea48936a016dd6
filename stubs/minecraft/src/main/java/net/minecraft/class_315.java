// Stand-in for Minecraft's GameOptions, kept to the resource-pack lists and stored in options.txt.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class class_315 {
    private static final Gson GSON = new Gson();
    public final List<String> field_1887 = new ArrayList<>();
    public final List<String> field_1846 = new ArrayList<>();
    private final Path file;

    public class_315(Path file) {
        this.file = file;
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    if (line.startsWith("resourcePacks:")) field_1887.addAll(parse(line));
                    if (line.startsWith("incompatibleResourcePacks:")) field_1846.addAll(parse(line));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> parse(String line) {
        return GSON.fromJson(line.substring(line.indexOf(':') + 1), new TypeToken<List<String>>() {}.getType());
    }

    public void method_1640() {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            // Overwrites options.txt with just the two pack lists, where Minecraft writes every
            // option to it.
            Files.writeString(file, "resourcePacks:" + GSON.toJson(field_1887) + "\nincompatibleResourcePacks:" + GSON.toJson(field_1846) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
