package net.selsara.mod.mixin;

import net.minecraft.client.renderer.GameRenderer;
import net.selsara.mod.client.ZoomToggle;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Scales the FOV the game computed, so its own effects (sprint, potions) still apply under zoom. */
@Mixin(GameRenderer.class)
abstract class ZoomMixin {
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void selsara$zoom(CallbackInfoReturnable<Float> cir) {
        if (ZoomToggle.isHeld()) cir.setReturnValue(cir.getReturnValue() * ZoomToggle.SCALE);
    }
}
