// Stand-in for Fabric Loader / Fabric API, not the real ones: written from the mod's calls.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;

/** A mapping made before the options are read takes part in them: nothing more to do here. */
public final class KeyBindingHelper {
    /**
     * Returns the mapping unchanged, unlike Fabric API, which also adds it to the game's key
     * options.
     */
    public static KeyMapping registerKeyBinding(KeyMapping mapping) { return mapping; }

    private KeyBindingHelper() {}
}
