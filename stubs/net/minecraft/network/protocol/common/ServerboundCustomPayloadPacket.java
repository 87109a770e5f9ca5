// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.network.protocol.common;

import java.nio.charset.StandardCharsets;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.Identifier;

/** A payload's channel and its encoded bytes. */
public record ServerboundCustomPayloadPacket(Identifier channel, byte[] data) implements Packet {
    @Override
    public String toString() { return "CustomPayload[" + channel + "] " + new String(data, StandardCharsets.UTF_8); }
}
