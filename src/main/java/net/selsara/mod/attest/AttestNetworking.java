package net.selsara.mod.attest;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import net.selsara.mod.SelsaRaMod;
import net.selsara.mod.client.Tools;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;

/**
 * Sends {@code selsara:attest} {platform, modVersion, [toolId]} to the server
 * whenever the set of enabled tools differs from the last one sent.
 */
public final class AttestNetworking {
    // Last set sent; cleared on disconnect so the next join sends again.
    private static Set<String> lastSent = null;

    /** Call once at mod init. */
    public static void register() {
        PayloadTypeRegistry.serverboundPlay().register(AttestPayload.ID, AttestPayload.CODEC);

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            lastSent = null;
        });

        // Checked on every client tick. A send happens only when the enabled set has changed.
        ClientTickEvents.END_CLIENT_TICK.register(AttestNetworking::onClientTick);

        SelsaRaMod.LOGGER.info("[Attest] Registered selsara:attest sender");
    }

    private static void onClientTick(Minecraft client) {
        // A null lastSent never equals a set, so the first eligible tick after joining always
        // sends.
        if (client.player == null) return; // not in a world yet
        // Channel is only usable when the connected server accepts it, so servers without it never
        // receive anything.
        if (!ClientPlayNetworking.canSend(AttestPayload.ID)) return;

        Set<String> current = currentEnabledIds();
        if (current.equals(lastSent)) return;

        try {
            String json = AttestJson.build("desktop", modVersion(), current, System.currentTimeMillis());
            ClientPlayNetworking.send(new AttestPayload(json.getBytes(StandardCharsets.UTF_8)));
            // Updated only after a successful send. A failed send leaves lastSent as it was and is
            // retried next tick.
            lastSent = current;
        } catch (Exception e) {
            SelsaRaMod.LOGGER.warn("[Attest] send failed: {}", e.getMessage());
        }
    }

    /** Ids of the tools that are currently enabled. */
    static Set<String> currentEnabledIds() {
        // Sorted so the set compares equal regardless of Tools.ALL order. Tools with no read
        // supplier count as disabled.
        Set<String> ids = new TreeSet<>();
        for (Tools.Tool t : Tools.ALL) {
            BooleanSupplier read = t.enabledRead();
            if (read != null && read.getAsBoolean()) {
                ids.add(t.id());
            }
        }
        return ids;
    }

    private static String modVersion() {
        // Falls back to "unknown" when the mod container is not found.
        return FabricLoader.getInstance().getModContainer("selsara")
                .map(c -> c.getMetadata().getVersion().getFriendlyString())
                .orElse("unknown");
    }

    private AttestNetworking() {}
}
