package net.selsara.mod.cape;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;

/** Cape texture manager. Fetches PNG bytes from the CDN, decodes via
 *  {@link NativeImage#read}, registers a {@link DynamicTexture}; {@link #getTextureId(String)}
 *  returns {@code null} until the fetch lands. */
public final class CapeTextureManager {
    private static final String CDN_BASE = "https://cdn.blockhaven.example/cosmetics/capes/";

    /**
     * LOADED holds finished registrations. IN_FLIGHT holds ids with a fetch started and not yet
     * finished or failed.
     */
    private static final Map<String, Identifier> LOADED = new ConcurrentHashMap<>();
    private static final Set<String> IN_FLIGHT = new CopyOnWriteArraySet<>();

    private static final HttpClient HTTP = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(5))
            .build();

    /** Texture for a cape id, or {@code null} while loading/missing. */
    public static Identifier getTextureId(String capeId) {
        return LOADED.get(capeId);
    }

    /** Kick off an async fetch if not cached/in-flight. */
    public static void preload(String capeId) {
        if (capeId == null || capeId.isBlank()) return;
        if (LOADED.containsKey(capeId)) return;
        // add is the atomic claim. Only the caller that inserts the id starts a fetch, so
        // concurrent preloads of one id fetch once.
        if (!IN_FLIGHT.add(capeId)) return;

        Thread.ofVirtual().name("selsara-cape-fetch-" + capeId).start(() -> {
            try {
                fetchAndRegister(capeId);
            } catch (Exception e) {
                SelsaRaMod.LOGGER.warn("[Cape] Failed to load texture for '{}'", capeId, e);
                // Released on failure so a later preload retries the id.
                IN_FLIGHT.remove(capeId);
            }
        });
    }

    private static void fetchAndRegister(String capeId) throws Exception {
        // A setting, so a run can use a local server.
        URI url = URI.create(System.getProperty("selsara.capeCdn", CDN_BASE) + capeId + "/cape.png");
        HttpRequest req = HttpRequest.newBuilder(url)
                .GET()
                .timeout(Duration.ofSeconds(10))
                .build();

        HttpResponse<byte[]> resp = HTTP.send(req, HttpResponse.BodyHandlers.ofByteArray());
        // Any status other than 200 is treated as missing and releases the id for a later retry.
        if (resp.statusCode() != 200) {
            SelsaRaMod.LOGGER.warn("[Cape] CDN returned HTTP {} for '{}'", resp.statusCode(), capeId);
            IN_FLIGHT.remove(capeId);
            return;
        }

        // Decode off the GL thread; close the NativeImage on failure to avoid a native leak.
        NativeImage image;
        try (ByteArrayInputStream in = new ByteArrayInputStream(resp.body())) {
            // Decoding happens on the fetch thread. Only texture creation and registration go to
            // the client thread below.
            image = NativeImage.read(in);
        }

        // Texture registration must run on the client thread. IN_FLIGHT stays set until that task
        // has finished.
        Minecraft.getInstance().execute(() -> {
            try {
                DynamicTexture texture = new DynamicTexture(() -> "selsara-cape-" + capeId, image);
                Identifier id = Identifier.fromNamespaceAndPath("selsara", "cape/" + capeId);
                Minecraft.getInstance().getTextureManager().register(id, texture);
                LOADED.put(capeId, id);
                SelsaRaMod.LOGGER.info("[Cape] Registered texture '{}' as {}", capeId, id);
            } catch (Exception e) {
                // The image is closed only when registration fails. On success it is handed to the
                // DynamicTexture.
                image.close();
                SelsaRaMod.LOGGER.warn("[Cape] Texture registration failed for '{}'", capeId, e);
            } finally {
                IN_FLIGHT.remove(capeId);
            }
        });
    }

    /**
     * Forgets ids only. It does not stop fetches already running, and it does not unregister
     * textures.
     */
    public static void clear() {
        LOADED.clear();
        IN_FLIGHT.clear();
    }

    private CapeTextureManager() {}
}
