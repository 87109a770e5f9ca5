package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

/** AntiDrown — default OFF.
 *  While under water, asks for swim-up velocity once air drops to LOW
 *  and keeps asking until air recovers to RECOVER, so the force doesn't
 *  chatter on/off. */
public final class AntiDrown {
    /**
     * Hysteresis thresholds in air-supply ticks. For example, air falls to 60 and surfacing
     * starts, then it stays on until air is back at 270.
     */
    private static final int LOW = 60;
    private static final int RECOVER = 270;
    private static final double SURFACE_SPEED = 0.5;

    private static volatile boolean enabled = false;
    private static volatile boolean surfacing = false;

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft c) {
        enabled = !enabled;
        // Reset so a re-enable starts from the not-surfacing state.
        surfacing = false;
        if (c.gui != null) c.gui.setOverlayMessage(Component.literal("AntiDrown " + (enabled ? "ON" : "OFF")), false);
        SelsaRaMod.LOGGER.info("AntiDrown: {}", enabled);
    }

    /**
     * Sets the flag without touching surfacing or showing a message.
     */
    public static void setForceOn(boolean on) { enabled = on; }

    /** Returns true if a swim-up velocity should be driven this tick. */
    public static boolean shouldSurface(LocalPlayer p) {
        if (!enabled) return false;
        // Leaving the water always ends surfacing, whatever the air level.
        if (!p.isUnderWater()) { surfacing = false; return false; }
        int air = p.getAirSupply();
        if (surfacing) {
            if (air >= RECOVER) surfacing = false;
        } else {
            if (air <= LOW) surfacing = true;
        }
        return surfacing;
    }

    /** Upward velocity to apply. */
    public static double surfaceSpeed() { return SURFACE_SPEED; }

    private AntiDrown() {}
}
