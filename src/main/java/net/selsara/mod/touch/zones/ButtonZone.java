package net.selsara.mod.touch.zones;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * A simple rectangular button zone. Triggers a {@link Runnable} callback on
 * press and optionally repeats on hold.
 */
public class ButtonZone extends TouchZone {

    private final String label;
    private final Runnable onPress;
    private final Runnable onRelease;
    /**
     * Any value of 0 or below disables repeat, because tick() only counts while this is positive.
     */
    private final int repeatIntervalTicks;

    private int holdTicks;

    /**
     * @param nx1             left edge
     * @param ny1             top edge
     * @param nx2             right edge
     * @param ny2             bottom edge
     * @param label           button text label
     * @param onPress         callback fired on initial press (may be {@code null})
     * @param onRelease       callback fired on release (may be {@code null})
     * @param repeatInterval  ticks between repeat fires while held.
     *                        Use {@code 0} to disable repeat.
     */
    public ButtonZone(float nx1, float ny1, float nx2, float ny2,
                      String label, Runnable onPress, Runnable onRelease,
                      int repeatInterval) {
        super(nx1, ny1, nx2, ny2);
        this.label = label;
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.repeatIntervalTicks = repeatInterval;
    }

    @Override
    protected void handleDown(float normalizedX, float normalizedY) {
        // Restarting the count on each press puts the first repeat a full interval after the
        // press. With an interval of 5, onPress fires on the press and again on the 5th tick held.
        holdTicks = 0;
        if (onPress != null) {
            onPress.run();
        }
    }

    @Override
    protected void handleMove(float normalizedX, float normalizedY) {
        // no-op for buttons
    }

    @Override
    protected void handleUp(float normalizedX, float normalizedY) {
        holdTicks = 0;
        if (onRelease != null) {
            onRelease.run();
        }
    }

    @Override
    public void tick() {
        // pressed is kept by TouchZone, so repeats stop as soon as the claiming finger lifts.
        if (pressed && repeatIntervalTicks > 0) {
            holdTicks++;
            if (holdTicks >= repeatIntervalTicks) {
                // The count resets to zero instead of subtracting, so repeats stay exactly
                // repeatIntervalTicks apart.
                holdTicks = 0;
                if (onPress != null) {
                    onPress.run();
                }
            }
        }
    }

    @Override
    public void render(GuiGraphicsExtractor drawContext, int screenWidth, int screenHeight) {
        int px1 = (int) (left * screenWidth);
        int py1 = (int) (top * screenHeight);
        int px2 = (int) (right * screenWidth);
        int py2 = (int) (bottom * screenHeight);

        // Semi-transparent background (green when pressed)
        int bgColor = pressed ? 0x6000FF00 : 0x40FFFFFF;
        drawContext.fill(px1, py1, px2, py2, bgColor);

        // Border
        int borderColor = pressed ? 0xA000FF00 : 0x80FFFFFF;
        // Each border edge is 1 px wide and drawn inside the button rectangle, so it never grows
        // past the filled area.
        drawContext.fill(px1, py1, px2, py1 + 1, borderColor);  // top
        drawContext.fill(px1, py2 - 1, px2, py2, borderColor);  // bottom
        drawContext.fill(px1, py1, px1 + 1, py2, borderColor);  // left
        drawContext.fill(px2 - 1, py1, px2, py2, borderColor);  // right

        // Label text centred
        Font font = Minecraft.getInstance().font;
        int textWidth = font.width(label);
        // Centres the label with integer division. A 100 px button with 30 px text gives px1 + 35.
        // Text wider than the button starts left of px1.
        int textX = px1 + (px2 - px1 - textWidth) / 2;
        int textY = py1 + (py2 - py1 - font.lineHeight) / 2;
        drawContext.text(font, label, textX, textY, 0xFFFFFFFF, false);
    }
}
