package net.selsara.mod.touch.zones;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Camera zone for right side of screen.
 *
 * Accumulates touch deltas into yaw/pitch changes. This zone draws nothing.
 */
public class CameraZone extends TouchZone {

    /** Sensitivity multiplier — higher = faster camera rotation. */
    private float sensitivity = 1.0f;

    /**
     * Seeded in handleDown, so the first move measures from the touch point and not from where an
     * earlier gesture ended.
     */
    private float lastNx;
    private float lastNy;

    /** Accumulated yaw (horizontal) since last consume. */
    private float deltaYaw;

    /** Accumulated pitch (vertical) since last consume. */
    private float deltaPitch;

    public CameraZone(float nx1, float ny1, float nx2, float ny2) {
        super(nx1, ny1, nx2, ny2);
    }

    /** Sets camera sensitivity multiplier. */
    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    @Override
    protected void handleDown(float normalizedX, float normalizedY) {
        lastNx = normalizedX;
        lastNy = normalizedY;
        // Rotation not yet consumed from an earlier gesture is dropped when a new touch starts.
        deltaYaw = 0f;
        deltaPitch = 0f;
    }

    @Override
    protected void handleMove(float normalizedX, float normalizedY) {
        float dx = normalizedX - lastNx;
        float dy = normalizedY - lastNy;

        // A drag across the full normalised width turns 360 degrees at sensitivity 1. A move of
        // 0.05 gives 18 degrees.
        deltaYaw += dx * sensitivity * 360f;
        deltaPitch += dy * sensitivity * 360f;

        lastNx = normalizedX;
        lastNy = normalizedY;
    }

    /**
     * Deltas are kept on lift, so rotation gathered just before release can still be consumed.
     */
    @Override
    protected void handleUp(float normalizedX, float normalizedY) {
        // No-op
    }

    @Override
    public void tick() {
        // No-op
    }

    @Override
    public void render(GuiGraphicsExtractor drawContext, int screenWidth, int screenHeight) {
        // Nothing to draw
    }

    /** Consumes accumulated horizontal rotation delta (degrees, resets to 0). */
    public float consumeDeltaYaw() {
        float val = deltaYaw;
        deltaYaw = 0f;
        return val;
    }

    /** Consumes accumulated vertical rotation delta (degrees, resets to 0). */
    public float consumeDeltaPitch() {
        float val = deltaPitch;
        deltaPitch = 0f;
        return val;
    }
}
