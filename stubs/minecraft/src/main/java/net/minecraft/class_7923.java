// Stand-in for Minecraft's Registries: the built-in registries the project uses.
package net.minecraft;

import java.util.List;

/**
 * Only four registries exist here; Minecraft's Registries holds many more, such as entity types.
 */
public final class class_7923 {
    public static final class_2370<class_2248> field_41175 = new class_2370<>(class_7924.field_41254, new class_2960("air"));
    public static final class_2370<class_1792> field_41178 = new class_2370<>(class_7924.field_41197, new class_2960("air"));
    public static final class_2370<class_1887> field_41176 = new class_2370<>(class_7924.field_41265, null);
    public static final class_2370<class_1761> field_44687 = new class_2370<>(class_7924.field_44688, null);

    public static List<class_2370<?>> all() {
        return List.of(field_41175, field_41178, field_41176, field_44687);
    }

    private class_7923() {}
}
