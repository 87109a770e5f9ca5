// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.util;

import java.net.URI;

public final class Util {
    private static final OS PLATFORM = new OS();

    public static OS getPlatform() { return PLATFORM; }

    /** This machine has no desktop: opening a URI prints it. */
    public static final class OS {
        public void openUri(URI uri) { System.out.println("[open] " + uri); }
    }

    private Util() {}
}
