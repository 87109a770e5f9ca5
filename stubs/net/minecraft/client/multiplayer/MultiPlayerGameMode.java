// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    /** Asks the server to break the block; the stand-in server breaks it at once, as in creative. */
    public boolean startDestroyBlock(BlockPos pos, Direction face) {
        minecraft.player.connection.send(new ServerboundPlayerActionPacket(
                ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, pos, face));
        return minecraft.level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /** Places the held block, or empties a held water bucket, in the clicked face's neighbour. */
    public void useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        BlockPos target = hit.getBlockPos().relative(hit.getDirection());
        BlockState there = minecraft.level.getBlockState(target);
        if (!there.isAir() && !there.canBeReplaced()) return;
        ItemStack held = player.getMainHandItem();
        if (held.getItem() instanceof BlockItem item) {
            minecraft.level.setBlock(target, item.getBlock().defaultBlockState(), 3);
            held.shrink(1);
        } else if (held.is(Items.WATER_BUCKET)) {
            minecraft.level.setBlock(target, Blocks.WATER.defaultBlockState(), 3);
            player.getInventory().setItem(player.getInventory().getSelectedSlot(), new ItemStack(Items.BUCKET, 1));
        }
    }

    public void handleContainerInput(int containerId, int slot, int button, ContainerInput input, LocalPlayer player) {
        // Only PICKUP acts and containerId and button are ignored; the game sends a container
        // click packet instead.
        if (input == ContainerInput.PICKUP) player.inventoryMenu.pickup(slot);
    }
}
