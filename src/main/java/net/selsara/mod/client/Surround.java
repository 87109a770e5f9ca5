package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Surround — places a ring of obsidian on the four sides of the player's feet.
 * Each tick while enabled, finds the first side position that's empty AND has
 * an adjacent solid block to attach to, then triggers a place via
 * {@code MultiPlayerGameMode#useItemOn}. One block per tick.
 */
public final class Surround {

    /**
     * Read and written without locking; the toggle and the tick may run on different threads.
     */
    private static volatile boolean enabled = false;

    private Surround() {}

    public static boolean isEnabled() {
        return enabled;
    }

    /** Flip the toggle and show the new state. Does NOT send a packet. */
    public static void toggle(Minecraft mc) {
        // Only flips the flag. The next tick() picks up the change, and no packet is sent here.
        enabled = !enabled;
        if (mc.gui != null) {
            mc.gui.setOverlayMessage(
                    Component.literal("Surround " + (enabled ? "ON" : "OFF")),
                    false);
        }
        SelsaRaMod.LOGGER.info("Surround: {}", enabled);
    }

    /** Per-client-tick driver. One block per tick, picks the first open slot. */
    public static void tick(Minecraft mc) {
        // Placing needs a player, a level and a game mode, so the tick does nothing while any is
        // missing, such as on the title screen.
        if (!enabled || mc.player == null || mc.level == null || mc.gameMode == null) return;

        LocalPlayer p = mc.player;
        BlockPos feet = p.blockPosition();

        // Hotbar: prefer obsidian, fall back to any block item.
        Inventory inv = p.getInventory();
        // Only hotbar slots 0–8 are searched. -1 means nothing usable, and then no block is placed
        // this tick.
        int blockSlot = -1;
        for (int i = 0; i < 9; i++) {
            if (inv.getItem(i).is(Items.OBSIDIAN)) { blockSlot = i; break; }
        }
        if (blockSlot < 0) {
            for (int i = 0; i < 9; i++) {
                ItemStack st = inv.getItem(i);
                if (st.getItem() instanceof BlockItem) { blockSlot = i; break; }
            }
        }
        if (blockSlot < 0) return;

        // The server places from the slot it thinks is held, so it must be told before useItemOn.
        // The packet goes only when the slot changes, not every tick.
        if (inv.getSelectedSlot() != blockSlot) {
            inv.setSelectedSlot(blockSlot);
            p.connection.send(new ServerboundSetCarriedItemPacket(blockSlot));
        }

        // Fixed cardinal order. Existing full ring is a no-op.
        Direction[] sides = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};
        for (Direction dir : sides) {
            // Target is at foot level, one block out from the player on this side.
            BlockPos target = feet.relative(dir);
            BlockState ts = mc.level.getBlockState(target);
            // Skip if target already has a solid block — don't fight the player
            // (or a previously-placed surround element).
            if (!ts.isAir() && !ts.canBeReplaced()) continue;

            // Find a neighbor of target we can anchor to. Anything except the
            // player's feet/head (we don't want to place against the player).
            for (Direction faceDir : Direction.values()) {
                if (faceDir == dir) continue; // skip the neighbor further out from the player
                BlockPos anchor = target.relative(faceDir);
                if (anchor.equals(feet) || anchor.equals(feet.above())) continue;
                BlockState as = mc.level.getBlockState(anchor);
                if (as.isAir() || as.canBeReplaced()) continue; // neighbor is air too, nothing to click

                // anchor = target + faceDir, so the opposite face of anchor faces target. Clicking
                // it puts the new block into target.
                click(mc, p, anchor, faceDir.getOpposite());
                return; // one placement per tick
            }
        }
    }

    /** Places the held block on {@code clickFace} of the solid anchor; AutoBuild places the same way. */
    static void click(Minecraft mc, LocalPlayer p, BlockPos anchor, Direction clickFace) {
        // Face centre of the anchor. For anchor (10,64,5) with clickFace EAST, the hit is
        // (11.0, 64.5, 5.5).
        Vec3 hitVec = Vec3.atCenterOf(anchor).add(
                clickFace.getStepX() * 0.5,
                clickFace.getStepY() * 0.5,
                clickFace.getStepZ() * 0.5);
        BlockHitResult hit = new BlockHitResult(hitVec, clickFace, anchor, false);
        mc.gameMode.useItemOn(p, InteractionHand.MAIN_HAND, hit);
        p.swing(InteractionHand.MAIN_HAND);
    }
}
