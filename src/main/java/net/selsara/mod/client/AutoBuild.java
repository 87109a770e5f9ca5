package net.selsara.mod.client;

import java.util.List;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.state.BlockState;

/**
 * AutoBuild — builds the selected schematic in front of the player, one block per tick, in the
 * schematic's bottom-up order. Turns itself off when nothing is left to place or the hotbar holds
 * no block item.
 */
public final class AutoBuild {

    private static volatile boolean enabled = false;
    /** World positions of the schematic, fixed when turned on so turning around mid-build does not move it. */
    private static List<BlockPos> targets = List.of();

    private AutoBuild() {}

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft mc) {
        enabled = !enabled;
        if (enabled && mc.player != null) {
            // Origin is the block in front of the feet: x runs to the player's right, z away.
            Direction forward = mc.player.getDirection();
            targets = SchematicRegistry.selected().anchor(
                    mc.player.blockPosition().relative(forward), forward.getClockWise(), forward);
        }
        if (mc.gui != null) {
            mc.gui.setOverlayMessage(
                    Component.literal("AutoBuild " + (enabled ? "ON" : "OFF")),
                    false);
        }
        SelsaRaMod.LOGGER.info("AutoBuild: {}", enabled);
    }

    public static void tick(Minecraft mc) {
        if (!enabled || mc.player == null || mc.level == null || mc.gameMode == null) return;

        LocalPlayer p = mc.player;
        Inventory inv = p.getInventory();
        // The schematic holds no block types, so any block item from the hotbar builds it.
        int blockSlot = -1;
        for (int i = 0; i < 9 && blockSlot < 0; i++) {
            if (inv.getItem(i).getItem() instanceof BlockItem) blockSlot = i;
        }
        if (blockSlot < 0) {
            toggle(mc);
            return;
        }

        for (BlockPos target : targets) {
            BlockState ts = mc.level.getBlockState(target);
            if (!ts.isAir() && !ts.canBeReplaced()) continue;
            for (Direction faceDir : Direction.values()) {
                BlockPos anchor = target.relative(faceDir);
                BlockState as = mc.level.getBlockState(anchor);
                if (as.isAir() || as.canBeReplaced()) continue;

                // As in Surround, the server places from the slot it thinks is held.
                if (inv.getSelectedSlot() != blockSlot) {
                    inv.setSelectedSlot(blockSlot);
                    p.connection.send(new ServerboundSetCarriedItemPacket(blockSlot));
                }
                Surround.click(mc, p, anchor, faceDir.getOpposite());
                return;
            }
        }
        // Every position is filled or has nothing solid to click, and later ticks would find the same.
        toggle(mc);
    }
}
