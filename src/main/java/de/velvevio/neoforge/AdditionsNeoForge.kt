/*
 * Registers the mod's shared content on NeoForge when the mod is constructed, then hooks
 * creative-tab filling and common setup on the mod bus; both listeners route through the shared
 * Additions code or the NeoForge platform helper.
 */
package de.velvevio.neoforge

import de.velvevio.Additions
import de.velvevio.platform.platform
import de.velvevio.platform.neoforge.NeoForgePlatformHelper
import net.neoforged.bus.api.IEventBus
import net.neoforged.fml.common.Mod
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent
import net.neoforged.neoforge.registries.GameData

@Mod(Additions.MODID)
class AdditionsNeoForge(modBus: IEventBus) {
    init {
        val platform = platform as NeoForgePlatformHelper
        // Registries are unfrozen only for the registration call, and finally refreezes them even
        // if registerContent throws.
        GameData.unfreezeData()
        try {
            Additions.registerContent()
        } finally {
            GameData.freezeData()
        }
        modBus.addListener(BuildCreativeModeTabContentsEvent::class.java) { event ->
            platform.applyTabModifiers(event)
        }
        // enqueueWork defers initConfig to the main thread instead of the parallel setup thread.
        modBus.addListener(FMLCommonSetupEvent::class.java) { event ->
            event.enqueueWork { Additions.initConfig() }
        }
    }
}
