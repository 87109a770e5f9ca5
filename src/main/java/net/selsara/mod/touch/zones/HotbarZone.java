package net.selsara.mod.touch.zones;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Hotbar zone at bottom of screen.
 *
 * Divides the zone horizontally into 9 slots and draws them, highlighting
 * the player's currently selected slot.
 */
public class HotbarZone extends TouchZone {

    private static final int SLOT_COUNT = 9;

    /** Currently selected hotbar slot (0-8), or -1 if none. */
    private int selectedSlot = -1;

    public HotbarZone(float nx1, float ny1, float nx2, float ny2) {
        super(nx1, ny1, nx2, ny2);
    }

    @Override
    protected void handleDown(float normalizedX, float normalizedY) {
        selectedSlot = computeSlot(normalizedX);
    }

    @Override
    protected void handleMove(float normalizedX, float normalizedY) {
        // Allow swipe to change slot while finger is still down
        selectedSlot = computeSlot(normalizedX);
    }

    @Override
    protected void handleUp(float normalizedX, float normalizedY) {
        // Keep the last selected slot
    }

    /**
     * Computes the hotbar slot index (0-8) corresponding to a normalised x
     * coordinate inside the zone.
     */
    private int computeSlot(float nx) {
        // Maps x inside the zone to 0..1. With left 0.3, right 0.7 and nx 0.5 this gives 0.5, so
        // slot 4.
        float relativeX = (nx - left) / (right - left);
        int slot = (int) (relativeX * SLOT_COUNT);
        // Clamping is needed because contains() includes the right edge, where relativeX is 1 and
        // the slot would be 9. A claimed finger swiping past either edge also lands out of range.
        if (slot < 0) slot = 0;
        if (slot >= SLOT_COUNT) slot = SLOT_COUNT - 1;
        return slot;
    }

    @Override
    public void tick() {
        // No-op
    }

    @Override
    public void render(GuiGraphicsExtractor drawContext, int screenWidth, int screenHeight) {
        int px1 = (int) (left * screenWidth);
        int py1 = (int) (top * screenHeight);
        int px2 = (int) (right * screenWidth);
        int py2 = (int) (bottom * screenHeight);

        // Integer division leaves up to 8 px undrawn at the right end. A 400 px zone gives 44 px
        // slots with 4 px spare.
        int slotWidth = (px2 - px1) / SLOT_COUNT;

        // Get the player's actually selected hotbar slot for highlighting
        int playerSelectedSlot = -1;
        Minecraft mc = Minecraft.getInstance();
        // With no player, the value stays -1, which matches no slot, so nothing is highlighted.
        if (mc.player != null) {
            playerSelectedSlot = mc.player.getInventory().getSelectedSlot();
        }

        for (int i = 0; i < SLOT_COUNT; i++) {
            int sx1 = px1 + i * slotWidth;
            int sx2 = sx1 + slotWidth;

            // Background — highlight if this is the actual selected slot
            boolean isSelected = (i == playerSelectedSlot);
            int bgColor = isSelected ? 0x4000FF00 : 0x20FFFFFF;
            drawContext.fill(sx1, py1, sx2, py2, bgColor);

            // Border
            int borderColor = isSelected ? 0xA000FF00 : 0x60FFFFFF;
            drawContext.fill(sx1, py1, sx2, py1 + 1, borderColor);
            drawContext.fill(sx1, py2 - 1, sx2, py2, borderColor);
            drawContext.fill(sx1, py1, sx1 + 1, py2, borderColor);
            drawContext.fill(sx2 - 1, py1, sx2, py2, borderColor);

            // Slot number label (1-9)
            String slotNum = String.valueOf(i + 1);
            Font font = mc.font;
            int textWidth = font.width(slotNum);
            int textX = sx1 + (slotWidth - textWidth) / 2;
            int textY = py1 + (py2 - py1 - font.lineHeight) / 2;
            drawContext.text(font, slotNum, textX, textY, 0xAAFFFFFF, false);
        }
    }

    /**
     * Returns the currently selected hotbar slot index (0-8), or -1 if no
     * slot has been selected, and resets the selection to -1.
     */
    public int consumeSelectedSlot() {
        // Resetting to -1 means each touch selection is returned once only.
        int slot = selectedSlot;
        selectedSlot = -1;
        return slot;
    }

}
