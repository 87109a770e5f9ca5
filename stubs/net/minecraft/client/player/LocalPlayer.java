// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** The player's state, set by the stand-in server; no physics moves it. */
public class LocalPlayer {
    public final ClientPacketListener connection;
    public final InventoryMenu inventoryMenu = new InventoryMenu(this);
    private final Inventory inventory = new Inventory();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public float zza;
    public double fallDistance;
    public boolean horizontalCollision;
    public boolean underWater, inWater, inLava, onFire, fallFlying, passenger;
    private Vec3 position = new Vec3(0, 64, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean onGround = true, sprinting;
    private int airSupply = 300;
    private float yRot, xRot;

    public LocalPlayer(ClientPacketListener connection) { this.connection = connection; }

    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getItem(inventory.getSelectedSlot()); }
    /**
     * Equipment is kept apart from the inventory, so MAINHAND gives what setItemSlot stored and
     * not the held item, unlike the game.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean v) { onGround = v; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean v) { sprinting = v; }
    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int v) { airSupply = v; }
    public float getYRot() { return yRot; }
    public void setYRot(float v) { yRot = v; }
    public float getXRot() { return xRot; }
    public void setXRot(float v) { xRot = v; }

    /** The horizontal side the player faces: yaw 0 south, 90 west, 180 north, 270 east. */
    public Direction getDirection() {
        Direction[] byQuarter = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
        return byQuarter[Math.floorMod(Math.round(yRot / 90f), 4)];
    }

    public boolean isUnderWater() { return underWater; }
    public boolean isInWater() { return inWater; }
    public boolean isInLava() { return inLava; }
    public boolean isOnFire() { return onFire; }
    public boolean isFallFlying() { return fallFlying; }
    public boolean isPassenger() { return passenger; }
    /** The stand-in has no item use and a single entity, the player. */
    public boolean isUsingItem() { return false; }
    public int getId() { return 0; }

    /**
     * Does nothing here, unlike the game, which plays the swing and tells the server.
     */
    public void swing(InteractionHand hand) {}
}
