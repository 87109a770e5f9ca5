// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public void writeBytes(byte[] bytes) { source.writeBytes(bytes); }

    public int readableBytes() { return source.readableBytes(); }

    public void readBytes(byte[] into) { source.readBytes(into); }
}
