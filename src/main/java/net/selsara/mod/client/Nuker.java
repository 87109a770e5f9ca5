package net.selsara.mod.client;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Nuker — block breaker.
 *
 * Scans a cube of {@code RADIUS} blocks around the player and calls
 * {@link net.minecraft.client.multiplayer.MultiPlayerGameMode#startDestroyBlock}
 * on the closest breakable block, one block per tick.
 *
 * Skipped:
 *   - air,
 *   - blocks with negative hardness (bedrock / barriers).
 */
public final class Nuker {
    private Nuker() {}

    public static final int RADIUS = 4;

    private static volatile boolean enabled = false;

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft client) {
        enabled = !enabled;
        if (client.gui != null) {
            client.gui.setOverlayMessage(Component.literal("Nuker " + (enabled ? "ON" : "OFF")), false);
        }
        SelsaRaMod.LOGGER.info("Nuker: {}", enabled);
    }

    public static void tick(Minecraft mc) {
        if (!enabled || mc.player == null || mc.level == null || mc.gameMode == null) return;
        var p = mc.player;
        BlockPos center = p.blockPosition();
        BlockPos best = null;
        double bestDistSqr = Double.MAX_VALUE;
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    BlockState s = mc.level.getBlockState(pos);
                    if (s.isAir()) continue;
                    if (s.getDestroySpeed(mc.level, pos) < 0) continue;
                    double d = pos.distSqr(center);
                    if (d < bestDistSqr) {
                        bestDistSqr = d;
                        best = pos;
                    }
                }
            }
        }
        if (best != null) {
            mc.gameMode.startDestroyBlock(best, Direction.UP);
            p.swing(InteractionHand.MAIN_HAND);
        }
    }
}
