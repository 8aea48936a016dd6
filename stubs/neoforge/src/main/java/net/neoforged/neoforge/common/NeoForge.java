// Stand-in for NeoForge's NeoForge class: the game event bus (a real net.neoforged:bus IEventBus).
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
    public static final IEventBus EVENT_BUS;

    static {
        // The bus logs through log4j-api; without log4j-core its simple logger is used, without the missing-core warning.
        if (System.getProperty("log4j2.loggerContextFactory") == null)
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        EVENT_BUS = BusBuilder.builder().build();
    }

    private NeoForge() {}
}
