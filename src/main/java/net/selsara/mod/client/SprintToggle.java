package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Toggle sprint at the press of a key. While enabled, sprint is set every
 * tick the player moves forward.
 */
public final class SprintToggle {
    private SprintToggle() {}

    private static volatile boolean enabled = false;

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft client) {
        enabled = !enabled;
        if (client.gui != null) {
            client.gui.setOverlayMessage(Component.literal("Sprint " + (enabled ? "ON" : "OFF")), false);
        }
        SelsaRaMod.LOGGER.info("Sprint toggle: {}", enabled);
    }

    public static void tick(Minecraft client) {
        if (!enabled || client.player == null) return;
        // Only sprint while moving forward.
        if (client.player.zza > 0f) {
            client.player.setSprinting(true);
        }
    }
}
