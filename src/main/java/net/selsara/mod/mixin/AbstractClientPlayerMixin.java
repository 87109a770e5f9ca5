package net.selsara.mod.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.ClientAsset;
import net.minecraft.world.entity.player.PlayerSkin;
import net.selsara.mod.cape.CapeCache;
import net.selsara.mod.cape.CapeTextureManager;

/** Puts on a player the cape the server named, once its texture is registered. */
@Mixin(AbstractClientPlayer.class)
public abstract class AbstractClientPlayerMixin {
    @Inject(method = "getSkin", at = @At("RETURN"), cancellable = true)
    private void selsara$cape(CallbackInfoReturnable<PlayerSkin> cir) {
        CapeCache.getCapeId(((AbstractClientPlayer) (Object) this).getUUID())
                .map(CapeTextureManager::getTextureId)
                .ifPresent(id -> {
                    PlayerSkin skin = cir.getReturnValue();
                    cir.setReturnValue(new PlayerSkin(skin.body(), new ClientAsset.ResourceTexture(id, id),
                            skin.elytra(), skin.model(), skin.secure()));
                });
    }
}
