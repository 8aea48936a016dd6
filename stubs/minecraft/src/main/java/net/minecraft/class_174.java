// Stand-in for Minecraft's Criteria (the advancement triggers the project reaches).
package net.minecraft;

public final class class_174 {
    public static final class_4711 ITEM_USED_ON_BLOCK = new class_4711(new class_2960("item_used_on_block"));

    private class_174() {}
}
