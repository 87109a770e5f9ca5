package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Tower / ScaffoldUp — places a block under the player while holding jump.
 * Fires {@code MultiPlayerGameMode#useItemOn} against the top face of the
 * block two below the player's feet, filling the air block directly under them.
 *
 * <p>Conditions to place:</p>
 * <ul>
 *   <li>jump key held</li>
 *   <li>not falling (delta.y ≥ 0 — so the initial takeoff still counts)</li>
 *   <li>the block below the player is air (or replaceable)</li>
 *   <li>main hand holds a block item</li>
 *   <li>the block under that one is solid, to attach the place to</li>
 * </ul>
 *
 * <p>One block per client tick.</p>
 */
public final class Tower {

    private static volatile boolean enabled = false;

    private Tower() {}

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft mc) {
        enabled = !enabled;
        if (mc.gui != null) {
            mc.gui.setOverlayMessage(
                    Component.literal("Tower " + (enabled ? "ON" : "OFF")),
                    false);
        }
        SelsaRaMod.LOGGER.info("Tower: {}", enabled);
    }

    public static void tick(Minecraft mc) {
        if (!enabled || mc.player == null || mc.level == null || mc.gameMode == null) return;

        LocalPlayer p = mc.player;
        // Placement happens only while jump is held. Turning the tool on alone places nothing.
        if (!mc.options.keyJump.isDown()) return;
        // Allow the first tick of the jump (delta.y == 0 just after pressing space),
        // but bail if we're clearly falling — no use placing when descending.
        if (p.getDeltaMovement().y < 0) return;

        // Unlike Surround, the hotbar is never switched. Only what is already in the main hand is
        // used.
        ItemStack held = p.getMainHandItem();
        if (!(held.getItem() instanceof BlockItem)) return;

        // Air or replaceable here means there is room to place under the player.
        BlockPos below = p.blockPosition().below();
        BlockState belowState = mc.level.getBlockState(below);
        if (!belowState.isAir() && !belowState.canBeReplaced()) return;

        // The block to click must be solid. Air or replaceable blocks give no face to place
        // against.
        BlockPos anchor = below.below();
        BlockState anchorState = mc.level.getBlockState(anchor);
        if (anchorState.isAir() || anchorState.canBeReplaced()) return;

        // Centre of the anchor's top face. Anchor (10,63,-5) gives (10.5, 64.0, -4.5), and placing
        // on UP fills below.
        Vec3 hitVec = new Vec3(anchor.getX() + 0.5, anchor.getY() + 1.0, anchor.getZ() + 0.5);
        BlockHitResult hit = new BlockHitResult(hitVec, Direction.UP, anchor, false);
        mc.gameMode.useItemOn(p, InteractionHand.MAIN_HAND, hit);
        p.swing(InteractionHand.MAIN_HAND);
    }
}
