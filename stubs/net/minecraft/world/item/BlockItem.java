// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    BlockItem(Block block) {
        super(block.toString(), Map.of());
        this.block = block;
    }

    public Block getBlock() { return block; }
}
