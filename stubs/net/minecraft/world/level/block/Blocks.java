// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.world.level.block;

public final class Blocks {
    /**
     * Only a name, a destroy speed and a replaceable flag are kept, and nothing is registered,
     * unlike the game's blocks.
     */
    public static final Block AIR = new Block("air", 0, true);
    public static final Block WATER = new Block("water", 100, true);
    public static final Block SHORT_GRASS = new Block("short_grass", 0, true);
    public static final Block STONE = new Block("stone", 1.5f, false);
    public static final Block DIRT = new Block("dirt", 0.5f, false);
    public static final Block COBBLESTONE = new Block("cobblestone", 2, false);
    public static final Block OBSIDIAN = new Block("obsidian", 50, false);
    public static final Block BEDROCK = new Block("bedrock", -1, false);
    public static final Block SCAFFOLDING = new Block("scaffolding", 0, false);
    public static final Block SLIME_BLOCK = new Block("slime_block", 0, false);
    public static final Block HONEY_BLOCK = new Block("honey_block", 0, false);
    public static final Block HAY_BLOCK = new Block("hay_block", 0.5f, false);
    public static final Block COBWEB = new Block("cobweb", 4, false);
    public static final Block TWISTING_VINES = new Block("twisting_vines", 0, false);

    private Blocks() {}
}
