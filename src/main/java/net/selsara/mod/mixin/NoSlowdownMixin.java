package net.selsara.mod.mixin;

import net.minecraft.client.player.LocalPlayer;
import net.selsara.mod.client.NoSlowdown;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** The input slowdown is gated on isUsingItem; reading it as false there skips only that slowdown. */
@Mixin(LocalPlayer.class)
abstract class NoSlowdownMixin {
    @Redirect(method = "modifyInput", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;isUsingItem()Z"))
    private boolean selsara$usingItem(LocalPlayer self) {
        return !NoSlowdown.isEnabled() && self.isUsingItem();
    }
}
