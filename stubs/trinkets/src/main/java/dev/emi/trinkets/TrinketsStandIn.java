// Stand-in for the Trinkets mod's initializer: ticks the players' worn trinkets after each server tick.
package dev.emi.trinkets;

import dev.emi.trinkets.api.TrinketsApi;
import java.util.List;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

public class TrinketsStandIn implements ModInitializer {
    @Override public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : List.copyOf(server.method_3760().method_14571()))
                TrinketsApi.equipped(player).forEach((slot, stack) -> {
                    if (!stack.method_7960()) TrinketsApi.getTrinket(stack.method_7909()).tick(stack, slot, player);
                });
        });
    }
}
