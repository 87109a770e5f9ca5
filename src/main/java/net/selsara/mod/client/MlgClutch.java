package net.selsara.mod.client;

import java.util.List;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * MLG clutch — places a clutch item on the landing block just before a
 * damaging fall hits the ground.
 *
 * Detection casts a ray straight down from just above the player's feet,
 * up to {@code RAY_LIMIT} blocks.
 *
 * One clutch place at most every 5 game ticks.
 *
 * Clutch items prioritised:
 *   water_bucket > scaffolding > slime > honey > hay > cobweb > twisting vines
 *
 * Requires a clutch item in the player's 9-slot hotbar. Switches to it
 * before placing and leaves it selected.
 */
public final class MlgClutch {
    private MlgClutch() {}

    /** Vertical distance downward (blocks) the column raycast probes. */
    private static final int RAY_LIMIT = 6;

    /** Clutch items in order of preference. */
    private static final List<Item> PRIORITY = List.of(
            Items.WATER_BUCKET,
            Items.SCAFFOLDING,
            Items.SLIME_BLOCK,
            Items.HONEY_BLOCK,
            Items.HAY_BLOCK,
            Items.COBWEB,
            Items.TWISTING_VINES);

    private static volatile boolean enabled = true;
    private static long lastClutchGameTick = 0;

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft client) {
        enabled = !enabled;
        if (client.gui != null) {
            client.gui.setOverlayMessage(Component.literal("MLG Clutch " + (enabled ? "ON" : "OFF")), false);
        }
        SelsaRaMod.LOGGER.info("MlgClutch: {}", enabled);
    }

    public static void tick(Minecraft mc) {
        if (!enabled || mc.player == null || mc.level == null || mc.gameMode == null) return;
        var p = mc.player;
        if (p.isFallFlying()) return;
        if (p.onGround()) return;       // already landed, nothing to clutch
        if (p.isInWater() || p.isInLava()) return;     // already submerged
        if (p.isPassenger()) return;                   // riding something

        // Cheap pre-filter: only while falling.
        if (p.getDeltaMovement().y > -0.10) return;

        // Time cap to prevent right-click spam.
        long now = mc.level.getGameTime();
        // A time below the last clutch is another world's clock, so that clutch does not count.
        if (now >= lastClutchGameTick && now - lastClutchGameTick < 5) return;

        // Ray straight down from 0.1 blocks above the player's feet to find
        // the first solid block under us.
        Vec3 from = p.position().add(0, 0.1, 0);
        Vec3 to = from.add(0, -RAY_LIMIT, 0);
        BlockHitResult hit = mc.level.clip(new ClipContext(
                from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p));

        if (hit.getType() != HitResult.Type.BLOCK) return;

        // Distance from player feet to top of the landing block.
        double dropToImpact = p.position().y - hit.getBlockPos().getY() - 1.0;

        // Only clutch when the total fall reaches at least 3 blocks.
        if (p.fallDistance + dropToImpact < 3.0) return;

        // Only clutch when impact is within the next tick's worth of motion.
        double imminence = -p.getDeltaMovement().y + 0.2;
        if (dropToImpact > imminence) return;

        // Pick the best clutch item from the hot bar.
        var inv = p.getInventory();
        int clutchSlot = -1;
        for (var item : PRIORITY) {
            for (int i = 0; i < 9; i++) {
                if (inv.getItem(i).is(item)) { clutchSlot = i; break; }
            }
            if (clutchSlot >= 0) break;
        }
        if (clutchSlot < 0) return;

        int originalSlot = inv.getSelectedSlot();
        if (clutchSlot != originalSlot) {
            inv.setSelectedSlot(clutchSlot);
            mc.player.connection.send(new ServerboundSetCarriedItemPacket(clutchSlot));
        }

        BlockPos landingPos = hit.getBlockPos();
        // Aim at the top-centre of the landing block, targeting its UP face.
        Vec3 placeAt = new Vec3(landingPos.getX() + 0.5, landingPos.getY() + 1.0, landingPos.getZ() + 0.5);
        BlockHitResult placeHit = new BlockHitResult(placeAt, Direction.UP, landingPos, false);

        mc.gameMode.useItemOn(p, InteractionHand.MAIN_HAND, placeHit);
        p.swing(InteractionHand.MAIN_HAND);

        lastClutchGameTick = now;
    }
}
