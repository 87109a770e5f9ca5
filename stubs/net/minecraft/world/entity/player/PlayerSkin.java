// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.world.entity.player;

public record PlayerSkin(Object body, Object cape, Object elytra, Object model, boolean secure) {}
