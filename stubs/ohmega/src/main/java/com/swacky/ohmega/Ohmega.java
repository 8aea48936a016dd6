// Stand-in for Ohmega's mod class: ticks the equipped accessories of every player after each server tick.
package com.swacky.ohmega;

import com.swacky.ohmega.api.AccessoryHelper;
import com.swacky.ohmega.api.IAccessory;
import net.minecraft.class_1799;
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
                for (class_1799 stack : AccessoryHelper.equipped(player)) {
                    IAccessory accessory = AccessoryHelper.getAccessory(stack.method_7909());
                    if (accessory != null) accessory.tick(player, stack);
                }
            }
        });
    }
}
