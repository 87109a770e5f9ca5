package net.selsara.mod.mixin;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;
import net.selsara.mod.client.AntiDrown;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** At the end of the step, so the swim-up is not overwritten by this tick's own water physics. */
@Mixin(LocalPlayer.class)
abstract class AntiDrownMixin {
    @Inject(method = "aiStep", at = @At("TAIL"))
    private void selsara$surface(CallbackInfo ci) {
        LocalPlayer self = (LocalPlayer) (Object) this;
        if (!AntiDrown.shouldSurface(self)) return;
        Vec3 v = self.getDeltaMovement();
        self.setDeltaMovement(new Vec3(v.x, AntiDrown.surfaceSpeed(), v.z));
    }
}
