// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.player;

import java.util.UUID;

public abstract class AbstractClientPlayer {
    public abstract UUID getUUID();
}
