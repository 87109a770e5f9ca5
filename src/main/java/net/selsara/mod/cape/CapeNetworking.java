package net.selsara.mod.cape;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import com.google.gson.Gson;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/** Takes {@code selsara:capes} into {@link CapeCache} and fetches the capes named. */
public final class CapeNetworking {
    /** The JSON; a null id clears the player's cape. */
    private record Capes(boolean full, Map<UUID, String> capes) {}

    /** Call once at mod init. */
    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(CapePayload.ID, CapePayload.CODEC);
        // Applied on the client thread, where skins are read.
        ClientPlayNetworking.registerGlobalReceiver(CapePayload.ID, (payload, context) -> context.client().execute(() ->
                apply(new Gson().fromJson(new String(payload.data(), StandardCharsets.UTF_8), Capes.class))));
        // The ids are the server's.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> CapeCache.clear());
    }

    private static void apply(Capes c) {
        // A full snapshot drops the players it leaves out.
        if (c.full()) CapeCache.replaceAll(c.capes());
        else c.capes().forEach(CapeCache::put);
        // preload skips a null id.
        c.capes().values().forEach(CapeTextureManager::preload);
    }

    private CapeNetworking() {}
}
