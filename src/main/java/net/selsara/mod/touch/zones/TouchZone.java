package net.selsara.mod.touch.zones;

import net.selsara.mod.touch.TouchEvent;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Base class for all touch control zones. Handles finger tracking and
 * normalised hit testing. Subclasses define the visual representation and
 * the interaction semantics for their specific control type.
 */
public abstract class TouchZone {

    /**
     * Bounds are in the same normalised space as TouchEvent coordinates. render() scales them by
     * the screen size.
     */
    protected final float left;
    protected final float top;
    protected final float right;
    protected final float bottom;

    /** The finger id currently controlling this zone, or -1 if none. */
    protected int activeFingerId = -1;

    /** Whether this zone is actively pressed. */
    protected boolean pressed;

    protected TouchZone(float nx1, float ny1, float nx2, float ny2) {
        this.left = nx1;
        this.top = ny1;
        this.right = nx2;
        this.bottom = ny2;
    }

    /** Returns {@code true} if the normalized point is inside this zone. */
    public boolean contains(float normalizedX, float normalizedY) {
        // Edges are inclusive, so a point on a shared edge lies in both zones. Whichever zone gets
        // onDown first claims it.
        return normalizedX >= left && normalizedX <= right
            && normalizedY >= top  && normalizedY <= bottom;
    }

    /**
     * Processes a finger-down event. Claims the finger if the point falls
     * inside this zone.
     *
     * @return {@code true} if this zone claimed the finger
     */
    public boolean onDown(TouchEvent event) {
        float nx = event.normalizedX();
        float ny = event.normalizedY();
        // A zone holds one finger at a time. A second finger landing here is refused and stays
        // free for other zones.
        if (activeFingerId < 0 && contains(nx, ny)) {
            activeFingerId = event.fingerId();
            pressed = true;
            handleDown(nx, ny);
            return true;
        }
        return false;
    }

    /** Processes a finger-move event. Only acts if this is the claimed finger. */
    public void onMove(TouchEvent event) {
        // Moves are followed even outside the bounds, so a drag that leaves the zone keeps
        // controlling it.
        if (event.fingerId() == activeFingerId) {
            handleMove(event.normalizedX(), event.normalizedY());
        }
    }

    /** Processes a finger-up event. Only releases if this is the claimed finger. */
    public void onUp(TouchEvent event) {
        if (event.fingerId() == activeFingerId) {
            // handleUp runs while pressed is still true. The claim is cleared afterwards so the
            // zone can be taken by a new finger.
            handleUp(event.normalizedX(), event.normalizedY());
            activeFingerId = -1;
            pressed = false;
        }
    }

    /** Returns {@code true} if a finger is currently pressing this zone. */
    public boolean isPressed() {
        return pressed;
    }

    /** Called when a finger touches this zone. */
    protected abstract void handleDown(float normalizedX, float normalizedY);

    /** Called when the claimed finger moves. */
    protected abstract void handleMove(float normalizedX, float normalizedY);

    /** Called when the claimed finger lifts. */
    protected abstract void handleUp(float normalizedX, float normalizedY);

    /** Renders this zone onto the screen. */
    public abstract void render(GuiGraphicsExtractor drawContext, int screenWidth, int screenHeight);

    /** Called once per game tick so the zone can perform continuous actions. */
    public abstract void tick();
}
