package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;

/**
 * NoFall — fall damage avoider.
 *
 * <p>While enabled and falling more than 2 blocks, {@link #tick} sends a
 * status packet claiming the player is on the ground.
 */
public final class NoFall {
    private NoFall() {}

    private static volatile boolean enabled = false;

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft client) {
        enabled = !enabled;
        if (client.gui != null) {
            client.gui.setOverlayMessage(Component.literal("NoFall " + (enabled ? "ON" : "OFF")), false);
        }
        SelsaRaMod.LOGGER.info("NoFall: {}", enabled);
    }

    /** Sets the flag directly, without the overlay message. */
    public static void setForceOn(boolean on) { enabled = on; }

    public static void tick(Minecraft mc) {
        if (!enabled || mc.player == null) return;
        var p = mc.player;
        if (p.fallDistance > 2.0 && !p.onGround()) {
            // Send a packet claiming we landed.
            p.connection.send(new ServerboundMovePlayerPacket.StatusOnly(
                    true /* onGround */, p.horizontalCollision));
        }
    }
}
