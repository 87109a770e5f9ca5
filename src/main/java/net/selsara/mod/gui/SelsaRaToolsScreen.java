/*
 * Lists every registered tool as a row with its name, its key binding and its status. init builds
 * the key and status buttons only for visible rows. extractRenderState draws the names and a
 * scrollbar using the same row geometry, so the two must stay in step. Scrolling, toggling,
 * resetting and rebinding all change state and then clear and rebuild the widgets, so labels
 * always reflect current values. Rebinding is two-step: clicking a key button stores its mapping,
 * and the next key press assigns that key to it.
 */
package net.selsara.mod.gui;

import java.lang.reflect.Field;

import com.mojang.blaze3d.platform.InputConstants;
import net.selsara.mod.client.Settings;
import net.selsara.mod.client.Tools;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

/**
 * The SelsaRa Tools registry screen. Shows one row per entry in
 * {@link Tools#ALL} with its key binding and status.
 */
public class SelsaRaToolsScreen extends Screen {

    /**
     * Columns are name 150, key 130, an 8 px gap and status 60, which is 348 px inside the 380 px
     * list.
     */
    private static final int ROW_HEIGHT = 20;
    private static final int ROW_GAP = 2;
    private static final int LIST_WIDTH = 380;
    private static final int LIST_TOP_OFFSET = 36;
    private static final int NAME_WIDTH = 150;
    private static final int KEY_WIDTH = 130;
    private static final int STATUS_WIDTH = 60;
    private static final int BOTTOM_RESERVED = 50;

    /**
     * Non-null while waiting for a key press. keyPressed consumes that press and clears this
     * field.
     */
    private KeyMapping rebindingMapping = null;
    /** How many pixels we've scrolled down. 0 = top. */
    private int scrollOffset = 0;
    /** Recomputed on each init so we know when to show a scrollbar. */
    private int maxScroll = 0;

    public SelsaRaToolsScreen() {
        super(Component.literal("SelsaRa Tools"));
    }

    @Override
    protected void init() {
        int listLeft = (this.width - LIST_WIDTH) / 2;
        int viewportTop = LIST_TOP_OFFSET;
        int viewportBottom = this.height - BOTTOM_RESERVED;
        int totalRowsHeight = Tools.ALL.size() * (ROW_HEIGHT + ROW_GAP);
        int viewportHeight = viewportBottom - viewportTop;
        // Fifteen tools take 330 px; a 150 px viewport then gives maxScroll 180.
        maxScroll = Math.max(0, totalRowsHeight - viewportHeight);
        scrollOffset = Math.min(scrollOffset, maxScroll);

        int rowY = viewportTop - scrollOffset;
        for (Tools.Tool tool : Tools.ALL) {
            int keyX = listLeft + NAME_WIDTH;
            int statusX = keyX + KEY_WIDTH + 8;

            boolean visible = rowY + ROW_HEIGHT > viewportTop && rowY < viewportBottom;
            if (visible) {
                Button keyBtn = Button.builder(keyLabel(tool), b -> startRebind(tool, b))
                        .bounds(keyX, rowY, KEY_WIDTH, ROW_HEIGHT - 2).build();
                // All key buttons are disabled while any rebind is pending, so only one mapping
                // can wait for a key at a time.
                keyBtn.active = tool.key() != null && rebindingMapping == null;
                addRenderableWidget(keyBtn);

                Button statusBtn = Button.builder(statusFor(tool), b -> {
                    // The tool is toggled first and the widgets rebuilt afterwards, so the new
                    // status label re-reads enabledRead.
                    if (tool.toggle() != null && minecraft != null) {
                        tool.toggle().accept(minecraft);
                        clearWidgets();
                        init();
                    }
                }).bounds(statusX, rowY, STATUS_WIDTH, ROW_HEIGHT - 2).build();
                statusBtn.active = tool.toggle() != null;
                addRenderableWidget(statusBtn);
            }

            rowY += ROW_HEIGHT + ROW_GAP;
        }

        int doneY = this.height - 30;
        // The three bottom buttons plus two 6 px gaps span 452 px, centred horizontally.
        int totalW = 200 + 6 + 140 + 6 + 100;
        int xCursor = (this.width - totalW) / 2;

        addRenderableWidget(Button.builder(Component.literal("Schematics…"), b -> {
                    if (minecraft != null) minecraft.setScreen(new SchematicPickerScreen(this));
                })
                .bounds(xCursor, doneY, 200, 20).build());
        xCursor += 200 + 6;

        addRenderableWidget(Button.builder(Component.literal("Reset to Defaults"), b -> {
                    if (minecraft != null) {
                        // Rebuilding afterwards refreshes key labels and statuses from the
                        // restored settings.
                        Settings.resetToDefaults(minecraft);
                        clearWidgets();
                        init();
                    }
                })
                .bounds(xCursor, doneY, 140, 20).build());
        xCursor += 140 + 6;

        addRenderableWidget(Button.builder(Component.literal("Done"), b -> onClose())
                .bounds(xCursor, doneY, 100, 20).build());
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (maxScroll > 0) {
            // One notch scrolls exactly one row pitch, 22 px.
            scrollOffset = Math.max(0, Math.min(maxScroll,
                    scrollOffset - (int) (scrollY * (ROW_HEIGHT + ROW_GAP))));
            clearWidgets();
            init();
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    private Component statusFor(Tools.Tool t) {
        // A state read takes precedence over the type; TOGGLE and AUTO tools without one show an
        // empty label.
        if (t.enabledRead() != null) {
            return Component.literal(t.enabledRead().getAsBoolean() ? "ON" : "OFF");
        }
        return switch (t.type()) {
            case HOLD -> Component.literal("hold");
            case PRESS -> Component.literal("press");
            default -> Component.literal("");
        };
    }

    private Component keyLabel(Tools.Tool t) {
        // Tools without a key mapping show a dash, and their key button stays disabled.
        if (t.key() == null) return Component.literal("—");
        if (rebindingMapping == t.key()) return Component.literal("> press a key <");
        return Component.literal(readableKey(t.key()));
    }

    private static String readableKey(KeyMapping mapping) {
        try {
            // Reads the mapping's private "key" field reflectively. Any throwable from the lookup,
            // access or cast yields "?".
            Field f = KeyMapping.class.getDeclaredField("key");
            f.setAccessible(true);
            InputConstants.Key k = (InputConstants.Key) f.get(mapping);
            return k.getDisplayName().getString();
        } catch (Throwable t) {
            return "?";
        }
    }

    private void startRebind(Tools.Tool tool, Button btn) {
        if (tool.key() == null) return;
        rebindingMapping = tool.key();
        clearWidgets();
        init();
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        int keyCode = event.key();
        if (rebindingMapping != null) {
            // Escape unbinds the mapping by assigning the unknown key instead of binding Escape
            // itself.
            InputConstants.Key newKey = keyCode == InputConstants.KEY_ESCAPE
                    ? InputConstants.UNKNOWN
                    : InputConstants.getKey(event);
            rebindingMapping.setKey(newKey);
            // Rebuilds the key-to-mapping lookup so the new key takes effect immediately.
            KeyMapping.resetMapping();
            // Saving options persists the new binding.
            if (minecraft != null) minecraft.options.save();
            rebindingMapping = null;
            clearWidgets();
            init();
            return true;
        }
        // Right Shift closes the screen. Other keys fall through to vanilla Screen behavior.
        if (keyCode == InputConstants.KEY_RSHIFT) {
            onClose();
            return true;
        }
        // Outside rebind mode, other keys keep default behaviour, such as Escape closing the
        // screen.
        return super.keyPressed(event);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(g, mouseX, mouseY, partialTick);

        // Must match the geometry in init so names line up with their buttons.
        int listLeft = (this.width - LIST_WIDTH) / 2;
        int viewportTop = LIST_TOP_OFFSET;
        int viewportBottom = this.height - BOTTOM_RESERVED;

        g.centeredText(this.font, this.title, this.width / 2, 12, 0xFFFFFFFF);
        g.centeredText(this.font, Component.literal("Right Shift to close · Scroll to navigate"),
                this.width / 2, 24, 0xFF888888);

        int rowY = viewportTop - scrollOffset;
        for (Tools.Tool tool : Tools.ALL) {
            // Clip to viewport — skip rows entirely outside so they don't render on top
            // of the header/footer.
            if (rowY + ROW_HEIGHT > viewportTop && rowY < viewportBottom) {
                // The 6 px downward offset vertically centres the text in the 20 px row.
                g.text(this.font, Component.literal(tool.displayName()),
                        listLeft + 4, rowY + 6, 0xFFFFFFFF);
            }
            rowY += ROW_HEIGHT + ROW_GAP;
        }

        // Scrollbar indicator: only renders when there's something to scroll.
        if (maxScroll > 0) {
            int barX = listLeft + LIST_WIDTH + 4;
            int barTop = viewportTop;
            int barHeight = viewportBottom - viewportTop;
            g.fill(barX, barTop, barX + 4, barTop + barHeight, 0x40FFFFFF);

            int totalRowsHeight = Tools.ALL.size() * (ROW_HEIGHT + ROW_GAP);
            // Thumb size is proportional to the visible fraction, at least 20 px; a 150 px bar
            // over 330 px of rows gives 150 × 150 / 330 = 68.
            int thumbHeight = Math.max(20, barHeight * barHeight / totalRowsHeight);
            // At scrollOffset 90 of maxScroll 180, the thumb sits (150 − 68) × 90 / 180 = 41 px
            // down.
            int thumbOffset = (barHeight - thumbHeight) * scrollOffset / maxScroll;
            g.fill(barX, barTop + thumbOffset, barX + 4, barTop + thumbOffset + thumbHeight, 0xFFAAAAAA);
        }
    }

    @Override
    public boolean isPauseScreen() {
        // Keeps the game running while the screen is open.
        return false;
    }
}
