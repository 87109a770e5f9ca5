package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Latches the sneak key while active by holding {@code keyShift} down
 * every tick while the toggle is on.
 */
public final class SneakToggle {
    private SneakToggle() {}

    private static volatile boolean enabled = false;

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft client) {
        enabled = !enabled;
        // tick() holds keyShift down while on; let go of it so the player stops sneaking
        if (!enabled && client.options != null) client.options.keyShift.setDown(false);
        if (client.gui != null) {
            client.gui.setOverlayMessage(Component.literal("Sneak " + (enabled ? "ON" : "OFF")), false);
        }
        SelsaRaMod.LOGGER.info("Sneak toggle: {}", enabled);
    }

    public static void tick(Minecraft client) {
        if (!enabled || client.player == null || client.options == null) return;
        client.options.keyShift.setDown(true);
    }
}
