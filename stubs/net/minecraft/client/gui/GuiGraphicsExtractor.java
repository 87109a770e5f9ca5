// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Records what a screen draws, one line each, so it can be printed as text. */
public class GuiGraphicsExtractor {
    public final List<String> lines = new ArrayList<>();

    /** The stand-in screen size, as Minecraft.setScreen gives screens. */
    public int guiWidth() { return 427; }

    public int guiHeight() { return 240; }

    /**
     * Only the string is recorded; position, colour and shadow are ignored, where the game draws
     * it at x, y in that colour.
     */
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        lines.add(text);
    }

    public void text(Font font, Component text, int x, int y, int color) { text(font, text.getString(), x, y, color, true); }

    public void centeredText(Font font, Component text, int x, int y, int color) { text(font, text, x, y, color); }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        lines.add("rect " + x1 + "," + y1 + " " + x2 + "," + y2 + String.format(" #%08X", color));
    }
}
