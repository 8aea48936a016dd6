// Stand-in for Minecraft's BlockTags.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_29823 = of("snow");
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> LOGS = field_15475;
    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_33713 = of("mineable/axe");
    public static final class_6862<class_2248> AXE_MINEABLE = field_33713;
    public static final class_6862<class_2248> field_33714 = of("mineable/hoe");
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");
    public static final class_6862<class_2248> field_33716 = of("mineable/shovel");

    private static class_6862<class_2248> of(String path) { return class_6862.method_40092(class_7924.field_41254, new class_2960(path)); }

    private class_3481() {}
}
