// Stand-in for Ohmega's mod class: ticks the accessories every player wears after each server tick.
package com.swacky.ohmega;

import com.swacky.ohmega.api.AccessoryHelper;
import net.minecraft.class_3222;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("ohmega")
public final class Ohmega {
    public Ohmega(IEventBus modBus) {
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, event -> {
            for (class_3222 player : event.getServer().method_3760().method_14571()) {
                for (var stack : AccessoryHelper.equipped(player)) {
                    var accessory = AccessoryHelper.getAccessory(stack.method_7909());
                    if (accessory != null) accessory.tick(player, stack);
                }
            }
        });
    }
}
