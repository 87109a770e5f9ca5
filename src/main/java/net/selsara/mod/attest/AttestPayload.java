/*
 * Wraps the raw JSON bytes as a custom play payload under the selsara:attest id. The codec writes
 * the bytes as they are, with no length prefix.
 */
package net.selsara.mod.attest;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Client->server payload {@code selsara:attest} carrying the tool
 * attestation as UTF-8 JSON.
 */
public record AttestPayload(byte[] data) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<AttestPayload> ID =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("selsara", "attest"));

    public static final StreamCodec<FriendlyByteBuf, AttestPayload> CODEC = StreamCodec.of(
            (buf, v) -> buf.writeBytes(v.data()),
            buf -> {
                // Because no length is written, decoding takes every byte still readable in the
                // buffer, so this payload must be all that follows in the packet.
                byte[] d = new byte[buf.readableBytes()];
                buf.readBytes(d);
                return new AttestPayload(d);
            });

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
