package net.selsara.mod.mixin;

import net.minecraft.world.entity.player.Player;
import net.selsara.mod.client.Reach;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
abstract class ReachMixin {
    @Inject(method = {"blockInteractionRange", "entityInteractionRange"}, at = @At("HEAD"), cancellable = true)
    private void selsara$reach(CallbackInfoReturnable<Double> cir) {
        if (Reach.isEnabled()) cir.setReturnValue(Reach.EXTENDED);
    }
}
