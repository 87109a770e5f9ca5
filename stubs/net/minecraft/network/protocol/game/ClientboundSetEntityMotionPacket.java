// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.network.protocol.game;

public record ClientboundSetEntityMotionPacket(int id) {}
