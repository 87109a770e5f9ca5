package net.selsara.mod.client;

/**
 * State holder for the zoom hotkey.
 */
public final class ZoomToggle {

    /**
     * Written by the hotkey handler and read wherever FOV is computed.
     */
    private static volatile boolean held = false;

    /**
     * Multiplier applied to FOV when zoom is active. SCALE 0.25 turns a 70° FOV into 17.5°.
     */
    public static final float SCALE = 0.25f;

    public static boolean isHeld() { return held; }
    public static void setHeld(boolean v) { held = v; }

    private ZoomToggle() {}
}
