// Stand-in for Minecraft's ServerAdvancementLoader: advancements read from data/<ns>/advancements/**.json on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class class_2989 {
    private final Map<class_2960, class_161> advancements = new LinkedHashMap<>();

    public class_2989() {
        try {
            // Reads every data folder on the class path, where Minecraft loads advancements from
            // the enabled data packs through its resource manager.
            for (var url : Collections.list(getClass().getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try (FileSystem fs = FileSystems.newFileSystem(uri, Map.of())) { scan(fs.getPath("/data")); }
                } else {
                    scan(Path.of(uri));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load advancements", e);
        }
    }

    private void scan(Path data) throws IOException {
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path ns : namespaces.toList()) {
                Path root = ns.resolve("advancements");
                if (!Files.isDirectory(root)) continue;
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        String path = root.relativize(file).toString().replace('\\', '/').replaceAll("\\.json$", "");
                        class_2960 id = new class_2960(ns.getFileName().toString().replace("/", ""), path);
                        try (var reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                            advancements.put(id, parse(id, JsonParser.parseReader(reader).getAsJsonObject()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only each criterion's name, trigger and block and item id lists, where Minecraft also
     * reads the parent, display, rewards and requirements.
     */
    private static class_161 parse(class_2960 id, JsonObject json) {
        List<class_161.Criterion> criteria = new ArrayList<>();
        for (var entry : json.getAsJsonObject("criteria").entrySet()) {
            JsonObject criterion = entry.getValue().getAsJsonObject();
            JsonObject conditions = criterion.has("conditions") ? criterion.getAsJsonObject("conditions") : new JsonObject();
            criteria.add(new class_161.Criterion(entry.getKey(), new class_2960(criterion.get("trigger").getAsString()),
                    ids(conditions, "blocks"), ids(conditions, "items")));
        }
        return new class_161(id, criteria);
    }

    private static Set<class_2960> ids(JsonObject conditions, String key) {
        Set<class_2960> ids = new HashSet<>();
        if (conditions.has(key)) for (JsonElement e : conditions.getAsJsonArray(key)) ids.add(new class_2960(e.getAsString()));
        return ids;
    }

    public class_161 method_12896(class_2960 id) { return advancements.get(id); }

    public Collection<class_161> all() { return advancements.values(); }
}
