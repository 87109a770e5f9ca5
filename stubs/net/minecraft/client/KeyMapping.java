// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    /**
     * Mappings are kept in construction order here, so two with one name both stay, where the game
     * keys ALL by name.
     */
    static final List<KeyMapping> ALL = new ArrayList<>();
    private static final Map<Integer, KeyMapping> BY_KEY = new HashMap<>();

    private final String name;
    private InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public record Category(Identifier id) {}

    public KeyMapping(String name, int keyCode, Category category) {
        this.name = name;
        this.key = new InputConstants.Key(keyCode);
        ALL.add(this);
        resetMapping();
    }

    public String getName() { return name; }
    public boolean isDown() { return isDown; }
    public void setDown(boolean down) { isDown = down; }
    public void setKey(InputConstants.Key key) { this.key = key; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** Rebuilds the key-to-mapping table that delivers key presses. */
    public static void resetMapping() {
        BY_KEY.clear();
        for (KeyMapping m : ALL) if (m.key.getValue() >= 0) BY_KEY.put(m.key.getValue(), m);
    }

    /** A key going down or up, as the window delivers it. */
    public static void set(InputConstants.Key key, boolean down) {
        KeyMapping m = BY_KEY.get(key.getValue());
        if (m == null) return;
        if (down && !m.isDown) m.clickCount++;
        m.isDown = down;
    }

    InputConstants.Key key() { return key; }
}
