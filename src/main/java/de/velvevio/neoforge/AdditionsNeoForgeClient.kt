/*
 * Runs client-only initialization and wires block tint sources to the NeoForge client helper; the
 * dist setting limits loading to the client.
 */
package de.velvevio.neoforge

import de.velvevio.Additions
import de.velvevio.AdditionsClient
import de.velvevio.platform.clientPlatform
import de.velvevio.platform.neoforge.NeoForgeClientPlatformHelper
import net.neoforged.api.distmarker.Dist
import net.neoforged.bus.api.IEventBus
import net.neoforged.fml.common.Mod
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent

@Mod(value = Additions.MODID, dist = [Dist.CLIENT])
class AdditionsNeoForgeClient(modBus: IEventBus) {

    init {
        AdditionsClient.onInitializeClient()

        // Color-Provider registrieren (nur Client!)
        val platform = clientPlatform as NeoForgeClientPlatformHelper
        modBus.addListener(RegisterColorHandlersEvent.BlockTintSources::class.java) { event ->
            platform.applyGrassTints(event)
        }
    }
}
