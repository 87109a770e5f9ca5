// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.world.level;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 getFrom, Vec3 getTo, Block block, Fluid fluid, LocalPlayer entity) {
    public enum Block { COLLIDER }

    public enum Fluid { NONE }
}
