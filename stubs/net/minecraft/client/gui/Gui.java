// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    /**
     * The message is only printed and animate is ignored, unlike the game, which shows it above
     * the hotbar.
     */
    public void setOverlayMessage(Component message, boolean animate) {
        System.out.println("[overlay] " + message.getString());
    }
}
