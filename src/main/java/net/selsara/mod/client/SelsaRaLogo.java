package net.selsara.mod.client;

import java.util.ArrayList;
import java.util.List;

/** The bundled schematic: an upright letter S, listed first in the picker. */
public final class SelsaRaLogo {
    private SelsaRaLogo() {}

    /** Rows from top to bottom, '#' a block; x runs to the right, y up, z is 0. */
    private static final String[] PATTERN = {
            "###",
            "#..",
            "###",
            "..#",
            "###",
    };

    /** One shared instance: the picker marks the selection by reference. */
    private static final Schematic LOGO = build();

    public static Schematic schematic() { return LOGO; }

    private static Schematic build() {
        // Bottom row first, so the letter builds from the ground up like a loaded .schem.
        List<int[]> offsets = new ArrayList<>();
        for (int y = 0; y < PATTERN.length; y++) {
            String row = PATTERN[PATTERN.length - 1 - y];
            for (int x = 0; x < row.length(); x++) {
                if (row.charAt(x) == '#') offsets.add(new int[]{x, y, 0});
            }
        }
        return new Schematic("SelsaRa Logo", offsets);
    }
}
