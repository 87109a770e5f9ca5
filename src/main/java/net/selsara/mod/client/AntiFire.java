/*
 * Toggleable helper for when the player is on fire. When enabled, tick finds the first water
 * bucket in hotbar slots 0 to 8 and selects it both locally and on the server, then uses it on the
 * block under the player. State is read fresh each tick, so it acts again every tick while the
 * player burns and a bucket is found.
 */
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
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** AntiFire — default OFF.
 *  When on fire and a water bucket is in the hotbar: select it and
 *  use it on the block underneath you. */
public final class AntiFire {
    private static volatile boolean enabled = false;

    public static boolean isEnabled() { return enabled; }

    public static void toggle(Minecraft c) {
        enabled = !enabled;
        if (c.gui != null) c.gui.setOverlayMessage(Component.literal("AntiFire " + (enabled ? "ON" : "OFF")), false);
        SelsaRaMod.LOGGER.info("AntiFire: {}", enabled);
    }

    public static void setForceOn(boolean on) { enabled = on; }

    public static void tick(Minecraft mc) {
        if (!enabled || mc.player == null || mc.gameMode == null) return;
        LocalPlayer p = mc.player;
        if (!p.isOnFire()) return;

        Inventory inv = p.getInventory();
        int slot = -1;
        for (int i = 0; i < 9; ++i) {
            if (inv.getItem(i).is(Items.WATER_BUCKET)) { slot = i; break; }
        }
        // With no water bucket in the hotbar, the held item is left unchanged.
        if (slot < 0) return;

        // The slot packet is sent only when the slot changes, which keeps the server's held slot
        // in step before the use below; useItemOn acts on the main hand, so the main hand must
        // hold the bucket.
        if (inv.getSelectedSlot() != slot) {
            inv.setSelectedSlot(slot);
            p.connection.send(new ServerboundSetCarriedItemPacket(slot));
        }

        // Use the bucket on the top face of the block beneath the player's feet.
        BlockPos below = p.blockPosition().below();
        // This aims at the centre of the top face: standing in block y 64 gives below at y 63 and
        // a hit point at y 64.0.
        Vec3 hitVec = new Vec3(
            below.getX() + 0.5, below.getY() + 1.0, below.getZ() + 0.5);
        BlockHitResult hit = new BlockHitResult(hitVec, Direction.UP, below, false);
        mc.gameMode.useItemOn(p, InteractionHand.MAIN_HAND, hit);
        p.swing(InteractionHand.MAIN_HAND);
    }

    private AntiFire() {}
}
