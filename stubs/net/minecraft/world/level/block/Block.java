// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final BlockState state;

    Block(String name, float destroySpeed, boolean replaceable) {
        this.name = name;
        this.state = new BlockState(this, destroySpeed, replaceable);
    }

    public BlockState defaultBlockState() { return state; }

    @Override
    public String toString() { return name; }
}
