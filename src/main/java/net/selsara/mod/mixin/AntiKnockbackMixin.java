package net.selsara.mod.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.selsara.mod.client.AntiKnockback;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Knockback reaches the client as a motion packet for the player's own entity; other entities keep theirs. */
@Mixin(ClientPacketListener.class)
abstract class AntiKnockbackMixin {
    @Inject(method = "handleSetEntityMotion", at = @At("HEAD"), cancellable = true)
    private void selsara$ignore(ClientboundSetEntityMotionPacket packet, CallbackInfo ci) {
        LocalPlayer p = Minecraft.getInstance().player;
        if (AntiKnockback.isEnabled() && p != null && packet.id() == p.getId()) ci.cancel();
    }
}
