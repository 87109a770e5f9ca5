// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

/** No renderer here: a registered texture is only shown. */
public class TextureManager {
    public void register(Identifier id, DynamicTexture texture) { System.out.println("[texture] registered " + id); }
}
