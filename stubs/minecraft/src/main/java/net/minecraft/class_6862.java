// Stand-in for Minecraft's TagKey. Members are read from data/<ns>/tags/<folder>/<path>.json on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<String, Set<class_2960>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Ids of the entries in this tag, nested tags resolved. */
    public Set<class_2960> ids() {
        // Minecraft's TagKey holds no members; here ids are read from the class path on first use
        // and cached for good.
        return MEMBERS.computeIfAbsent(folder() + "|" + comp_327, k -> resolve(comp_327, new LinkedHashSet<>()));
    }

    public boolean contains(class_2960 id) {
        return ids().contains(id);
    }

    private String folder() {
        return comp_326.method_29177().method_12832() + "s";
    }

    private Set<class_2960> resolve(class_2960 tag, Set<class_2960> visiting) {
        Set<class_2960> out = new LinkedHashSet<>();
        if (!visiting.add(tag)) return out;
        String path = "data/" + tag.method_12836() + "/tags/" + folder() + "/" + tag.method_12832() + ".json";
        try {
            Enumeration<URL> urls = class_6862.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements()) {
                try (var reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    var json = JsonParser.parseReader(reader).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement value : json.getAsJsonArray("values")) {
                        // Optional object entries are kept unchecked, whereas Minecraft drops
                        // optional entries that are missing.
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) out.addAll(resolve(new class_2960(entry.substring(1)), visiting));
                        else out.add(new class_2960(entry));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read tag " + path, e);
        }
        return out;
    }
}
