// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** A plain title screen: the game starts on it and goes back to it on leaving a world. */
public class TitleScreen extends Screen {
    /**
     * No menu buttons here, unlike the game's title screen.
     */
    public TitleScreen() { super(Component.literal("Title Screen")); }
}
