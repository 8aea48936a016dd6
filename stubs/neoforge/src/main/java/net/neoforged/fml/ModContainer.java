// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforgespi.language.IModInfo;

/**
 * Concrete and final here, unlike FML's ModContainer, which is abstract.
 */
public final class ModContainer {
    private final IModInfo info;
    private final IEventBus eventBus = BusBuilder.builder().build();

    public ModContainer(IModInfo info) { this.info = info; }

    public String getModId() { return info.getModId(); }
    public IModInfo getModInfo() { return info; }
    public IEventBus getEventBus() { return eventBus; }
}
