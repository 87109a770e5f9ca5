// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package com.mojang.blaze3d.platform;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public final class InputConstants {
    public static final int KEY_ESCAPE = 256;
    public static final int KEY_RSHIFT = 344;
    /** GLFW key names by code: letters, digits and the named keys the game binds. */
    private static final Map<Integer, String> NAMES = new LinkedHashMap<>();
    static {
        for (char c = 'A'; c <= 'Z'; c++) NAMES.put((int) c, String.valueOf(c));
        for (char c = '0'; c <= '9'; c++) NAMES.put((int) c, String.valueOf(c));
        String[] named = {"32 SPACE", "256 ESCAPE", "257 ENTER", "258 TAB", "259 BACKSPACE", "262 RIGHT", "263 LEFT",
                "264 DOWN", "265 UP", "340 LEFT_SHIFT", "341 LEFT_CONTROL", "342 LEFT_ALT", "344 RIGHT_SHIFT",
                "345 RIGHT_CONTROL", "346 RIGHT_ALT"};
        for (String n : named) NAMES.put(Integer.parseInt(n.split(" ")[0]), n.split(" ")[1]);
        for (int i = 1; i <= 12; i++) NAMES.put(289 + i, "F" + i);
    }
    public static final Key UNKNOWN = new Key(-1);

    public static Key getKey(KeyEvent event) { return new Key(event.key()); }

    /** A key by its GLFW name (R, RIGHT_SHIFT…), or null. */
    public static Key byName(String name) {
        for (var e : NAMES.entrySet()) if (e.getValue().equalsIgnoreCase(name)) return new Key(e.getKey());
        return name.equalsIgnoreCase("UNKNOWN") ? UNKNOWN : null;
    }

    public record Key(int getValue) {
        /**
         * In this stub, codes outside the table, such as keypad keys, read UNKNOWN, whereas the
         * game names every GLFW key.
         */
        public String getName() { return NAMES.getOrDefault(getValue, "UNKNOWN"); }

        /** "RIGHT_SHIFT" reads "Right Shift"; an unbound key reads "Not Bound". */
        public Component getDisplayName() {
            // Literal English text here; the game's key names are translated.
            if (getValue < 0) return Component.literal("Not Bound");
            StringBuilder sb = new StringBuilder();
            for (String w : getName().split("_")) {
                sb.append(sb.isEmpty() ? "" : " ").append(w.charAt(0)).append(w.substring(1).toLowerCase());
            }
            return Component.literal(sb.toString());
        }
    }

    private InputConstants() {}
}
