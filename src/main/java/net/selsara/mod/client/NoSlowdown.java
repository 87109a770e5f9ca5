package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * NoSlowdown — toggle for "ignore slow effects". This class only holds
 * the flag.
 */
public final class NoSlowdown {
    private NoSlowdown() {}
    private static volatile boolean enabled = false;
    public static boolean isEnabled() { return enabled; }
    public static void toggle(Minecraft client) {
        enabled = !enabled;
        if (client.gui != null) {
            client.gui.setOverlayMessage(Component.literal("NoSlowdown " + (enabled ? "ON" : "OFF")), false);
        }
        SelsaRaMod.LOGGER.info("NoSlowdown: {}", enabled);
    }
}
