// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    /**
     * Every character counts six pixels here, unlike the game's font, which measures each glyph.
     */
    public int width(String text) { return text.length() * 6; }
}
