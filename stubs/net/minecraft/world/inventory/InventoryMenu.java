// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.world.inventory;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Slots 5..8 armour head to feet, 9..35 the main inventory, 36..44 the hotbar. */
public class InventoryMenu {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    public final int containerId = 0;
    private final LocalPlayer owner;
    private ItemStack carried = ItemStack.EMPTY;

    public InventoryMenu(LocalPlayer owner) { this.owner = owner; }

    public ItemStack getCarried() { return carried; }

    /** A pickup click: the carried stack and the slot's stack change places. */
    public void pickup(int slot) {
        // Armour slots take any stack, and like stacks swap instead of merging as they do in
        // Minecraft; slots outside 5..44 do nothing.
        ItemStack was;
        if (slot >= 5 && slot <= 8) {
            was = owner.getItemBySlot(ARMOR[slot - 5]);
            owner.setItemSlot(ARMOR[slot - 5], carried);
        } else if (slot >= 9 && slot <= 44) {
            int i = slot >= 36 ? slot - 36 : slot;
            was = owner.getInventory().getItem(i);
            owner.getInventory().setItem(i, carried);
        } else {
            return;
        }
        carried = was;
    }
}
