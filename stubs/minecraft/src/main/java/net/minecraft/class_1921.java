// Stand-in for Minecraft's RenderLayer.
package net.minecraft;

public final class class_1921 {
    /**
     * Only two of Minecraft's many render layers exist here.
     */
    private static final class_1921 SOLID = new class_1921("solid"), CUTOUT = new class_1921("cutout");
    private final String name;

    private class_1921(String name) {
        this.name = name;
    }

    public static class_1921 method_23577() { return SOLID; }
    public static class_1921 method_23581() { return CUTOUT; }

    @Override public String toString() { return name; }
}
