// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Blocks by position, air where unset, and a tick counter. */
public class ClientLevel {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long gameTime;

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        // Only changes sent to the client (flag 2) are shown, as the game would draw them.
        if ((flags & 2) != 0) System.out.println("[block] " + pos + " " + state);
        // Always true here, unlike the game, which returns false when nothing changed.
        return true;
    }

    public long getGameTime() { return gameTime; }

    public void tick() { gameTime++; }

    /** Walks the segment in sixteenths of a block; the first block that is not air or fluid is hit. */
    public BlockHitResult clip(ClipContext c) {
        Vec3 a = c.getFrom(), b = c.getTo();
        int steps = (int) Math.ceil(Math.sqrt(Math.pow(b.x - a.x, 2) + Math.pow(b.y - a.y, 2) + Math.pow(b.z - a.z, 2)) * 16);
        BlockPos prev = null;
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            BlockPos pos = BlockPos.containing(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t, a.z + (b.z - a.z) * t);
            if (pos.equals(prev)) continue;
            BlockState s = getBlockState(pos);
            // The context's block and fluid modes are ignored and only water is passed through,
            // unlike the game, which follows them and uses block shapes.
            if (!s.isAir() && s.getBlock() != Blocks.WATER) {
                Direction face = Direction.UP;
                if (prev != null) {
                    for (Direction d : Direction.values()) if (pos.relative(d).equals(prev)) face = d;
                }
                return new BlockHitResult(new Vec3(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t, a.z + (b.z - a.z) * t), face, pos, false);
            }
            prev = pos;
        }
        return BlockHitResult.miss(Direction.UP, BlockPos.containing(b.x, b.y, b.z));
    }
}
