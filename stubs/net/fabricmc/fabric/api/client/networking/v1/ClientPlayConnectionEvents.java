// Stand-in for Fabric Loader / Fabric API, not the real ones: written from the mod's calls.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

public final class ClientPlayConnectionEvents {
    public static final Event<Disconnect> DISCONNECT = new Event<>(l -> (h, mc) -> l.forEach(x -> x.onPlayDisconnect(h, mc)));

    public interface Disconnect { void onPlayDisconnect(ClientPacketListener handler, Minecraft client); }

    private ClientPlayConnectionEvents() {}
}
