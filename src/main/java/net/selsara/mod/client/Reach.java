package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Reach toggle. This class holds the flag and the extended reach
 * distance.
 */
public final class Reach {
    private Reach() {}

    /** Extended reach distance in blocks. */
    public static final double EXTENDED = 5.5;
    private static volatile boolean enabled = false;
    public static boolean isEnabled() { return enabled; }
    public static void toggle(Minecraft client) {
        enabled = !enabled;
        if (client.gui != null) {
            client.gui.setOverlayMessage(Component.literal("Reach " + (enabled ? "ON" : "OFF")), false);
        }
        SelsaRaMod.LOGGER.info("Reach: {}", enabled);
    }
}
