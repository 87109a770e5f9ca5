// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    /**
     * These items carry no components, so get gives null for every type but equippable;
     * Minecraft's items carry defaults such as max stack size.
     */
    public static final Item STICK = new Item("stick", Map.of());
    public static final Item BUCKET = new Item("bucket", Map.of());
    public static final Item WATER_BUCKET = new Item("water_bucket", Map.of());
    public static final Item STONE = new BlockItem(Blocks.STONE);
    public static final Item DIRT = new BlockItem(Blocks.DIRT);
    public static final Item COBBLESTONE = new BlockItem(Blocks.COBBLESTONE);
    public static final Item OBSIDIAN = new BlockItem(Blocks.OBSIDIAN);
    public static final Item SCAFFOLDING = new BlockItem(Blocks.SCAFFOLDING);
    public static final Item SLIME_BLOCK = new BlockItem(Blocks.SLIME_BLOCK);
    public static final Item HONEY_BLOCK = new BlockItem(Blocks.HONEY_BLOCK);
    public static final Item HAY_BLOCK = new BlockItem(Blocks.HAY_BLOCK);
    public static final Item COBWEB = new BlockItem(Blocks.COBWEB);
    public static final Item TWISTING_VINES = new BlockItem(Blocks.TWISTING_VINES);
    public static final Item IRON_HELMET = armor("iron_helmet", EquipmentSlot.HEAD);
    public static final Item IRON_CHESTPLATE = armor("iron_chestplate", EquipmentSlot.CHEST);
    public static final Item IRON_LEGGINGS = armor("iron_leggings", EquipmentSlot.LEGS);
    public static final Item IRON_BOOTS = armor("iron_boots", EquipmentSlot.FEET);

    private static Item armor(String name, EquipmentSlot slot) {
        return new Item(name, Map.of(DataComponents.EQUIPPABLE, new Equippable(slot)));
    }

    private Items() {}
}
