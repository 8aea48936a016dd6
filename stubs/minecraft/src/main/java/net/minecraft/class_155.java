// Stand-in for Minecraft's SharedConstants: the game version 1.20.1 and its pack formats.
package net.minecraft;

public final class class_155 {
    private static final class_6489 VERSION = new class_6489() {
        @Override public String getName() { return "1.20.1"; }
        @Override public int method_48017(class_3264 type) { return 15; }
    };

    public static class_6489 method_16673() { return VERSION; }

    private class_155() {}
}
