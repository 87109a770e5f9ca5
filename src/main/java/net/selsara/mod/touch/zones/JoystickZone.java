package net.selsara.mod.touch.zones;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Virtual joystick for controlling movement on touch devices.
 *
 * Records the finger position where it first touched the zone as the centre,
 * then tracks the displacement vector to compute forward / backward / left /
 * right direction states and a normalised magnitude.
 */
public class JoystickZone extends TouchZone {

    /** The joystick radius as a normalised distance from the anchor point. */
    public static final float JOYSTICK_RADIUS = 0.06f;

    /** Dead-zone threshold (0-1) below which no direction is reported. */
    private static final float DEAD_ZONE = 0.15f;

    /**
     * The anchor is wherever the finger first lands, not the zone centre, so the stick follows the
     * thumb.
     */
    private float anchorX;
    private float anchorY;

    /** Current knob position relative to anchor (normalised). */
    private float dx;
    private float dy;

    /** Normalised magnitude 0..1. */
    private float magnitude;

    /** Dynamic sprint threshold (0-1). */
    private float sprintThreshold = 0.75f;

    // Derived directions
    private boolean forward;
    private boolean backward;
    private boolean left;
    private boolean right;
    private boolean sprinting;

    public JoystickZone(float nx1, float ny1, float nx2, float ny2) {
        super(nx1, ny1, nx2, ny2);
    }

    /** Sets the dynamic sprint threshold (0-1). */
    public void setSprintThreshold(float threshold) {
        this.sprintThreshold = threshold;
    }

    @Override
    protected void handleDown(float normalizedX, float normalizedY) {
        anchorX = normalizedX;
        anchorY = normalizedY;
        dx = 0f;
        dy = 0f;
        magnitude = 0f;
        clearDirections();
    }

    @Override
    protected void handleMove(float normalizedX, float normalizedY) {
        dx = normalizedX - anchorX;
        dy = normalizedY - anchorY;

        // Magnitude is the distance as a fraction of the radius, capped at 1. A distance of 0.03
        // gives 0.5.
        magnitude = (float) Math.sqrt(dx * dx + dy * dy) / JOYSTICK_RADIUS;
        if (magnitude > 1f) magnitude = 1f;

        // Clamp visual displacement to joystick radius
        float rawDist = (float) Math.sqrt(dx * dx + dy * dy);
        // Pulls the knob back onto the rim while keeping its direction, so the angle used by
        // updateDirections is unchanged.
        if (rawDist > JOYSTICK_RADIUS) {
            dx = dx / rawDist * JOYSTICK_RADIUS;
            dy = dy / rawDist * JOYSTICK_RADIUS;
        }

        updateDirections();
    }

    @Override
    protected void handleUp(float normalizedX, float normalizedY) {
        dx = 0f;
        dy = 0f;
        magnitude = 0f;
        clearDirections();
    }

    private void updateDirections() {
        clearDirections();
        // Below 0.15 of the radius (a distance of 0.009) every direction and sprint stay false.
        if (magnitude < DEAD_ZONE) return;

        // Compute angle in degrees (0° = east/right, 90° = north/forward in screen coords)
        // Screen Y is inverted (top=0), so we negate dy for standard math angles
        double angleRad = Math.atan2(-dy, dx);
        double angleDeg = Math.toDegrees(angleRad);

        // Normalise to [0, 360)
        if (angleDeg < 0) angleDeg += 360.0;

        // 8-direction model with 45° segments centred on the cardinal and diagonal directions
        if (angleDeg >= 22.5 && angleDeg < 67.5) {
            // Northeast → forward + right
            forward = true;
            right = true;
        } else if (angleDeg >= 67.5 && angleDeg < 112.5) {
            // North → forward
            forward = true;
        } else if (angleDeg >= 112.5 && angleDeg < 157.5) {
            // Northwest → forward + left
            forward = true;
            left = true;
        } else if (angleDeg >= 157.5 && angleDeg < 202.5) {
            // West → left
            left = true;
        } else if (angleDeg >= 202.5 && angleDeg < 247.5) {
            // Southwest → backward + left
            backward = true;
            left = true;
        } else if (angleDeg >= 247.5 && angleDeg < 292.5) {
            // South → backward
            backward = true;
        } else if (angleDeg >= 292.5 && angleDeg < 337.5) {
            // Southeast → backward + right
            backward = true;
            right = true;
        } else {
            // East (337.5 .. 360 or 0 .. 22.5) → right
            right = true;
        }

        // Dynamic sprint threshold as percentage from center (0-1)
        sprinting = magnitude > sprintThreshold;
    }

    private void clearDirections() {
        forward = false;
        backward = false;
        left = false;
        right = false;
        sprinting = false;
    }

    @Override
    public void tick() {
        // No-op
    }

    @Override
    public void render(GuiGraphicsExtractor drawContext, int screenWidth, int screenHeight) {
        // The stick is drawn only while a finger holds it.
        if (!pressed) return;

        int cx = (int) (anchorX * screenWidth);
        int cy = (int) (anchorY * screenHeight);

        // The pixel radius, and the knob's offset with it, scale with screen width only, so a knob on
        // the rim is a magnitude of 1 on either axis. At width 1920 it is 115 px and the knob is 38 px.
        int radiusPx = (int) (JOYSTICK_RADIUS * screenWidth);
        // Outer circle
        renderCircleOutline(drawContext, cx, cy, radiusPx, 0x80FFFFFF);

        // Inner knob
        int knobX = (int) ((anchorX + dx) * screenWidth);
        int knobY = cy + (int) (dy * screenWidth);
        int knobRadius = radiusPx / 3;
        renderFilledCircle(drawContext, knobX, knobY, knobRadius, 0xA0FFFFFF);
    }

    private void renderCircleOutline(GuiGraphicsExtractor drawContext, int cx, int cy, int r, int color) {
        // Each of the 32 chords is drawn as its bounding box. The +1 keeps near-vertical or
        // near-horizontal chords at least 1 px thick.
        int segments = 32;
        for (int i = 0; i < segments; i++) {
            double a1 = 2.0 * Math.PI * i / segments;
            double a2 = 2.0 * Math.PI * (i + 1) / segments;
            int x1 = cx + (int) (Math.cos(a1) * r);
            int y1 = cy + (int) (Math.sin(a1) * r);
            int x2 = cx + (int) (Math.cos(a2) * r);
            int y2 = cy + (int) (Math.sin(a2) * r);
            drawContext.fill(Math.min(x1, x2), Math.min(y1, y2),
                    Math.max(x1, x2) + 1, Math.max(y1, y2) + 1, color);
        }
    }

    private void renderFilledCircle(GuiGraphicsExtractor drawContext, int cx, int cy, int r, int color) {
        for (int dy = -r; dy <= r; dy++) {
            // Half the row width from the circle equation: r²  = dy² + halfWidth².
            int halfWidth = (int) Math.sqrt(r * r - dy * dy);
            drawContext.fill(cx - halfWidth, cy + dy, cx + halfWidth, cy + dy + 1, color);
        }
    }

    // ── Accessors ───────────────────────────────────

    public boolean isForward() { return forward; }
    public boolean isBackward() { return backward; }
    public boolean isLeft() { return left; }
    public boolean isRight() { return right; }
    public boolean isSprinting() { return sprinting; }
    public float getMagnitude() { return magnitude; }
}
