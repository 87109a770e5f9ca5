package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** AntiKnockback — default OFF.
 *  Holds the on/off flag; {@link #isEnabled()} is queried by the code
 *  that handles knockback for the local player. */
public final class AntiKnockback {
    /**
     * There is no setForceOn here. The flag only changes through toggle.
     */
    private static volatile boolean enabled = false;

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft c) {
        enabled = !enabled;
        if (c.gui != null) c.gui.setOverlayMessage(Component.literal("AntiKnockback " + (enabled ? "ON" : "OFF")), false);
        SelsaRaMod.LOGGER.info("AntiKnockback: {}", enabled);
    }

    private AntiKnockback() {}
}
