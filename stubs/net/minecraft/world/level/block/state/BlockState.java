// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.world.level.block.state;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;
    private final float destroySpeed;
    private final boolean replaceable;

    public BlockState(Block block, float destroySpeed, boolean replaceable) {
        this.block = block;
        this.destroySpeed = destroySpeed;
        this.replaceable = replaceable;
    }

    public Block getBlock() { return block; }

    public boolean isAir() { return block == Blocks.AIR; }

    public boolean canBeReplaced() { return replaceable; }

    public float getDestroySpeed(ClientLevel level, BlockPos pos) { return destroySpeed; }

    @Override
    public String toString() { return block.toString(); }
}
