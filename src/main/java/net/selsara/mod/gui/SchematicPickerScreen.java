/*
 * Shows a scrollable list of buttons, one per schematic read from the registry, and marks the
 * current selection with a check. The widgets are rebuilt from scratch on every init, and
 * scrolling only changes the offset before calling init again. Only rows overlapping the viewport
 * get a button. Clicking a row selects it and returns to the parent screen.
 */
package net.selsara.mod.gui;

import java.util.List;

import net.selsara.mod.client.Schematic;
import net.selsara.mod.client.SchematicRegistry;
import net.selsara.mod.client.SelsaRaLogo;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Schematic picker. Lists the schematics from {@link SchematicRegistry} and
 * lets the user click one to select it. "Open Schematics Folder" asks the
 * registry to open the schematics folder.
 */
public class SchematicPickerScreen extends Screen {

    /**
     * Each row advances by ROW_HEIGHT plus a 2 px gap (24 px), while its button is drawn 20 px
     * tall.
     */
    private static final int ROW_HEIGHT = 22;
    private static final int LIST_WIDTH = 300;
    private static final int LIST_TOP = 40;
    private static final int BOTTOM_RESERVED = 70;

    /**
     * The screen to go back to when a row or Done is clicked.
     */
    private final Screen parent;
    private int scrollOffset = 0;
    private int maxScroll = 0;
    private List<Schematic> schematics = List.of();

    public SchematicPickerScreen(Screen parent) {
        super(Component.literal("Pick a Schematic"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        schematics = SchematicRegistry.list(); // re-read on every init
        int listLeft = (this.width - LIST_WIDTH) / 2;
        int viewportTop = LIST_TOP;
        int viewportBottom = this.height - BOTTOM_RESERVED;
        int total = schematics.size() * (ROW_HEIGHT + 2);
        // With 10 schematics the rows total 240 px, and a 240 px high window gives a 130 px
        // viewport (40 to 170), so maxScroll is 110; if everything fits, it stays 0.
        maxScroll = Math.max(0, total - (viewportBottom - viewportTop));
        // Clamps an offset kept from an earlier layout after the list shrinks or the window is
        // resized.
        scrollOffset = Math.min(scrollOffset, maxScroll);

        int y = viewportTop - scrollOffset;
        for (Schematic s : schematics) {
            // Rows only partly inside the viewport still get a button.
            boolean visible = y + ROW_HEIGHT > viewportTop && y < viewportBottom;
            if (visible) {
                // The list is read anew, so a selected file comes back as a new object: files match
                // by name (one a name in the folder), the shared logo only by reference.
                Schematic current = SchematicRegistry.selected();
                // && binds tighter than ||, so a row is selected when it is the same object, or
                // when neither it nor the selection is the logo and their names match.
                boolean selected = s == current || s != SelsaRaLogo.schematic()
                        && current != SelsaRaLogo.schematic() && s.name.equals(current.name);
                String prefix = selected ? "✓ " : "  ";
                Button b = Button.builder(
                        Component.literal(prefix + s.name + "  (" + s.size() + " blocks)"),
                        btn -> {
                            // Selection happens before leaving, so the parent sees the new choice.
                            SchematicRegistry.select(s);
                            if (minecraft != null) minecraft.setScreen(parent);
                        })
                        .bounds(listLeft, y, LIST_WIDTH, ROW_HEIGHT - 2).build();
                addRenderableWidget(b);
            }
            y += ROW_HEIGHT + 2;
        }

        // Both bottom buttons sit inside the 70 px reserved below the list.
        int btnY = this.height - 50;
        addRenderableWidget(Button.builder(
                Component.literal("Open Schematics Folder"),
                b1 -> SchematicRegistry.openFolder())
                .bounds((this.width - 220) / 2, btnY, 220, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Done"), b1 -> {
            if (minecraft != null) minecraft.setScreen(parent);
        }).bounds((this.width - 100) / 2, btnY + 24, 100, 20).build());
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        if (maxScroll > 0) {
            // Each wheel notch moves 22 px, clamped to 0..maxScroll; at offset 50, sy = 1 gives
            // 28.
            scrollOffset = Math.max(0, Math.min(maxScroll,
                    scrollOffset - (int) (sy * ROW_HEIGHT)));
            // Button positions are fixed when built, so the whole layout is rebuilt at the new
            // offset.
            clearWidgets();
            init();
            return true;
        }
        // With nothing to scroll, the event goes to the default handling.
        return super.mouseScrolled(mx, my, sx, sy);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float pt) {
        super.extractRenderState(g, mx, my, pt);
        g.centeredText(this.font, this.title, this.width / 2, 16, 0xFFFFFFFF);
        g.centeredText(this.font,
                Component.literal("Drop .schem files in the folder, click to select"),
                this.width / 2, 28, 0xFF888888);
    }

    /**
     * Returning false keeps the game running behind the screen.
     */
    @Override
    public boolean isPauseScreen() { return false; }
}
