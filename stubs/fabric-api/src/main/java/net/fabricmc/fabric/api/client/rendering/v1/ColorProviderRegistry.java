// Stand-in for Fabric API's ColorProviderRegistry: tint providers of blocks and items (client side).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.impl.client.rendering.ColorProviderRegistryImpl;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

public interface ColorProviderRegistry<T, P> {
    ColorProviderRegistry<class_2248, class_322> BLOCK =
            new ColorProviderRegistryImpl<>((client, provider, block) -> client.method_1505().method_1690(provider, block));
    ColorProviderRegistry<class_1935, class_326> ITEM =
            new ColorProviderRegistryImpl<>((client, provider, item) -> client.getItemColors().method_1708(provider, item));

    @SuppressWarnings("unchecked")
    void register(P provider, T... objects);

    /** The provider registered for the object, or null. */
    P get(T object);
}
