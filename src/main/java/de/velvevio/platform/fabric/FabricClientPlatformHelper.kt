/*
 * Implements the client hooks by registering with Fabric client events and ColorProviderRegistry.
 * Each method forwards its callback, after adjusting the arguments. Nothing is stored between
 * calls, so every call to a method adds one more registration.
 */
package de.velvevio.platform.fabric

import de.velvevio.platform.ClientPlatformHelper
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry
import net.minecraft.class_1163
import net.minecraft.class_1799
import net.minecraft.class_1933
import net.minecraft.class_2248
import net.minecraft.class_2561
import net.minecraft.class_2741
import net.minecraft.class_310
import net.minecraft.class_322
import net.minecraft.class_7225

class FabricClientPlatformHelper : ClientPlatformHelper {
    override fun onClientStarted(action: () -> Unit) {
        // The client argument is dropped. action runs every time CLIENT_STARTED fires.
        ClientLifecycleEvents.CLIENT_STARTED.register(ClientLifecycleEvents.ClientStarted { client -> action() })
    }

    override fun onItemTooltip(handler: (class_1799, class_7225.class_7874, MutableList<class_2561>) -> Unit) {
        ItemTooltipCallback.EVENT.register(ItemTooltipCallback { stack, context, tooltip ->
            val world = class_310.method_1551().field_1687 ?: return@ItemTooltipCallback
            val snapshotGetter = world.method_30349() ?: return@ItemTooltipCallback
            // The handler gets the world's method_30349 lookup, not the callback's own context.
            handler(stack, snapshotGetter, tooltip)
        })
    }

    override fun registerGrassTint(blocks: () -> List<class_2248>) {
        // blocks() is read only once, here, so blocks added to its source list later are not
        // tinted.
        val tinted = blocks()
        ColorProviderRegistry.BLOCK.register(
            class_322 { state, world, pos, tintIndex ->
                // Snowy blocks stay white; otherwise the biome grass color, or the default
                // grass color when no world/pos context is available.
                if (state.method_28498(class_2741.field_12512) && state.method_11654(class_2741.field_12512)) {
                    0xFFFFFF
                } else if (world != null && pos != null) {
                    class_1163.method_4962(world, pos)
                } else {
                    class_1933.method_49724()
                }
            },
            *tinted.toTypedArray()
        )
    }
}
