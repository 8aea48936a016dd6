// Stand-in for Minecraft's DynamicRegistryManager; the built-in registries are static here.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    class_5455 BUILT_IN = new class_5455() {};
}
