// Stand-in for Minecraft's MutableText. Translatable text renders through the en_us lang files on the class path.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static Map<String, String> english;
    private final String literal;
    private final String key;
    private final Object[] args;
    private class_124 formatting;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public String key() { return key; }
    public Object[] args() { return args.clone(); }
    public class_124 formatting() { return formatting; }

    @Override public String getString() {
        if (literal != null) return literal;
        Object[] rendered = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
        String pattern = english().getOrDefault(key, key);
        try {
            // Arguments become strings before Java's String.format runs, so conversions act as in
            // Java rather than as in Minecraft, which accepts only %s, %n$s and %%; a pattern such
            // as %d throws and the bare pattern is returned.
            return String.format(pattern, rendered);
        } catch (RuntimeException e) {
            return pattern;
        }
    }

    @Override public String toString() { return getString(); }

    private static synchronized Map<String, String> english() {
        if (english != null) return english;
        Map<String, String> map = new HashMap<>();
        try {
            for (String ns : new String[] {"minecraft", "additions"}) {
                for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json"))) {
                    try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read language files", e);
        }
        return english = map;
    }
}
