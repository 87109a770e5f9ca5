package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

/** AutoArmor — default OFF.
 *  Whenever an armor slot on the player is empty AND the inventory has
 *  matching armor, swap it in with pickup clicks on the player's
 *  InventoryMenu. Only runs while no screen is open. */
public final class AutoArmor {
    private static volatile boolean enabled = false;

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft c) {
        enabled = !enabled;
        if (c.gui != null) c.gui.setOverlayMessage(Component.literal("AutoArmor " + (enabled ? "ON" : "OFF")), false);
        SelsaRaMod.LOGGER.info("AutoArmor: {}", enabled);
    }

    public static void tick(Minecraft mc) {
        // Needs both player and gameMode, because the swap is driven through gameMode clicks.
        if (!enabled || mc.player == null || mc.gameMode == null) return;
        if (mc.screen != null) {
            // Only drive when no screen is open — avoid stomping on
            // user's drag-and-drop interactions.
            return;
        }
        LocalPlayer p = mc.player;
        // Walk the four equipment slots.
        EquipmentSlot[] slots = {
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
        };
        for (EquipmentSlot slot : slots) {
            if (!p.getItemBySlot(slot).isEmpty()) continue;
            int invIdx = findArmorIn(p.getInventory(), slot);
            if (invIdx < 0) continue;
            // Pickup-swap on the InventoryMenu while no screen is open.
            swapInto(mc, invIdx, armorMenuSlot(slot));
            // One swap per tick so we don't blast through.
            return;
        }
    }

    private static int findArmorIn(Inventory inv, EquipmentSlot slot) {
        // Hotbar (slots 0..8 → container 36..44) plus main inventory
        // (slots 9..35 → container 9..35).
        for (int i = 0; i < 36; ++i) {
            ItemStack s = inv.getItem(i);
            if (s.isEmpty()) continue;
            Equippable eq = s.get(DataComponents.EQUIPPABLE);
            if (eq != null && eq.slot() == slot) return i;
        }
        return -1;
    }

    /** Maps an EquipmentSlot to the InventoryMenu container slot for the
     *  same equipment row (5=helmet…8=boots, after the crafting result
     *  and the 2x2 crafting grid). */
    private static int armorMenuSlot(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD  -> 5;
            case CHEST -> 6;
            case LEGS  -> 7;
            case FEET  -> 8;
            default    -> -1;
        };
    }

    private static void swapInto(Minecraft mc, int invIdx, int armorMenuSlot) {
        // Player inventory layout in InventoryMenu: hotbar is slots 36..44,
        // main 9..35. invIdx is in inventory-class index (0..35).
        LocalPlayer p = mc.player;
        // Converts an inventory index to an InventoryMenu slot. Index 3 becomes 39, while index 20
        // stays 20.
        int containerSlot = invIdx < 9 ? invIdx + 36 : invIdx;
        int containerId = p.inventoryMenu.containerId;
        // Pick up source, then drop into the armor slot.
        mc.gameMode.handleContainerInput(containerId, containerSlot, 0, ContainerInput.PICKUP, p);
        mc.gameMode.handleContainerInput(containerId, armorMenuSlot, 0, ContainerInput.PICKUP, p);
        // If anything is still carried, put it back in the source slot.
        if (!p.inventoryMenu.getCarried().isEmpty()) {
            mc.gameMode.handleContainerInput(containerId, containerSlot, 0, ContainerInput.PICKUP, p);
        }
    }

    private AutoArmor() {}
}
