/*
 * Decides which mixin class names the configuration loads by checking whether class files exist on
 * this loader's classpath. At most one shovel mixin is chosen. The legacy one wins when present;
 * otherwise the component one is used only when both it and the game class it needs exist. The
 * enchanting table mixin is appended whenever its own class file exists. The remaining hooks do
 * nothing, accept every target or return null.
 */
package de.velvevio.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public class AdditionsMixinPlugin implements IMixinConfigPlugin {

    private static final String PACKAGE = "de.velvevio.mixin.";
    private static final String LEGACY_MIXIN = "AdditionsShovelMixin";
    private static final String COMPONENT_MIXIN = "AdditionsBlockTransformerMixin";
    private static final String LEGACY_ENCHANTING_TABLE_MIXIN = "AdditionsLegacyEnchantingTableMixin";
    /**
     * This is a game class rather than a mixin, so it is checked without the PACKAGE prefix.
     */
    private static final String COMPONENT_MIXIN_REQUIRES = "net.minecraft.world.item.component.BlockTransformers";

    @Override
    public void onLoad(final String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public List<String> getMixins() {
        // The list is copied because List.of results cannot be changed, and the enchanting table
        // mixin may be appended to it.
        final List<String> mixins = new ArrayList<>(shovelMixins());

        if (isPresent(PACKAGE + LEGACY_ENCHANTING_TABLE_MIXIN)) {
            mixins.add(LEGACY_ENCHANTING_TABLE_MIXIN);
        }

        return mixins;
    }

    private static List<String> shovelMixins() {
        if (isPresent(PACKAGE + LEGACY_MIXIN)) {
            return List.of(LEGACY_MIXIN);
        }

        // If either class file is missing, no shovel mixin is loaded at all.
        if (isPresent(PACKAGE + COMPONENT_MIXIN) && isPresent(COMPONENT_MIXIN_REQUIRES)) {
            return List.of(COMPONENT_MIXIN);
        }

        return List.of();
    }

    @Override
    public boolean shouldApplyMixin(final String targetClassName, final String mixinClassName) {
        // All filtering happens in getMixins, so each listed mixin applies to every one of its
        // targets.
        return true;
    }

    @Override
    public void acceptTargets(final Set<String> myTargets, final Set<String> otherTargets) {
    }

    @Override
    public void preApply(
            final String targetClassName,
            final ClassNode targetClass,
            final String mixinClassName,
            final IMixinInfo mixinInfo
    ) {
    }

    @Override
    public void postApply(
            final String targetClassName,
            final ClassNode targetClass,
            final String mixinClassName,
            final IMixinInfo mixinInfo
    ) {
    }

    /**
     * The class is found as a resource rather than loaded, so nothing is initialised by the check.
     * For example, "a.b.C" becomes "a/b/C.class".
     */
    private static boolean isPresent(final String className) {
        final String path = className.replace('.', '/') + ".class";
        return AdditionsMixinPlugin.class.getClassLoader().getResource(path) != null;
    }
}
