// Stand-in for Minecraft's ResourcePackManager: the vanilla pack and the pack folders in resourcepacks/.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class class_3283 {
    private final Path packDirectory;
    private final Map<String, class_3288> profiles = new LinkedHashMap<>();
    private List<String> enabled = new ArrayList<>();

    public class_3283(Path packDirectory) {
        this.packDirectory = packDirectory;
    }

    public void method_14445() {
        profiles.clear();
        profiles.put("vanilla", new class_3288("vanilla", class_3281.field_14224));
        // Only folders holding a pack.mcmeta become packs, where Minecraft's manager also takes
        // zip files and packs from its other providers.
        if (Files.isDirectory(packDirectory)) {
            try (Stream<Path> dirs = Files.list(packDirectory)) {
                for (Path dir : dirs.sorted().toList()) {
                    Path meta = dir.resolve("pack.mcmeta");
                    if (!Files.isRegularFile(meta)) continue;
                    int format = JsonParser.parseString(Files.readString(meta)).getAsJsonObject().getAsJsonObject("pack").get("pack_format").getAsInt();
                    int current = class_155.method_16673().method_48017(class_3264.field_14188);
                    class_3281 compatibility = format < current ? class_3281.field_14223 : format > current ? class_3281.field_14220 : class_3281.field_14224;
                    String id = "file/" + dir.getFileName();
                    profiles.put(id, new class_3288(id, compatibility));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        enabled.removeIf(id -> !profiles.containsKey(id));
    }

    public class_3288 method_14449(String id) { return profiles.get(id); }

    public Collection<String> method_29210() { return List.copyOf(enabled); }

    public void method_14447(Collection<String> ids) {
        // Keeps only the ids given, where Minecraft also adds required packs such as vanilla when
        // they are left out.
        enabled = new ArrayList<>(ids.stream().filter(profiles::containsKey).distinct().toList());
    }
}
