// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public boolean active = true;
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public interface OnPress { void onPress(Button button); }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public Component getMessage() { return message; }

    /** A click: only an active button runs its action. */
    public void onPress() {
        if (active) onPress.onPress(this);
    }

    public static class Builder {
        private final Button button;

        Builder(Component message, OnPress onPress) { button = new Button(message, onPress); }

        /**
         * Position and size are ignored here, unlike the game's builder, which sets them on the
         * button.
         */
        public Builder bounds(int x, int y, int width, int height) { return this; }

        public Button build() { return button; }
    }
}
