// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.network.protocol.Packet;

/** The connection to the stand-in server: keeps and prints every packet sent. */
public class ClientPacketListener {
    public final List<Packet> sent = new ArrayList<>();
    /** Payload channels the server accepts, as "namespace:path". */
    public final Set<String> serverChannels;

    public ClientPacketListener(Set<String> serverChannels) { this.serverChannels = serverChannels; }

    /**
     * Packets are only recorded and printed, not sent over a connection as in the game.
     */
    public void send(Packet packet) {
        sent.add(packet);
        System.out.println("[packet] " + packet);
    }
}
