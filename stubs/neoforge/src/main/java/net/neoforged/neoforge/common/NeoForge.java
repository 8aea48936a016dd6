// Stand-in for NeoForge's NeoForge: the game event bus.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
    static { // the bus logs through log4j-api: without log4j-core, use its simple logger and skip the missing-core warning
        System.getProperties().putIfAbsent("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
