package net.selsara.mod.cape;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.selsara.mod.attest.AttestPayload;

/** Server->client payload {@code selsara:capes}: each player's cape id as UTF-8 JSON. */
public record CapePayload(byte[] data) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CapePayload> ID =
            new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("selsara", "capes"));

    /** The whole packet body, raw, as AttestPayload's. */
    public static final StreamCodec<FriendlyByteBuf, CapePayload> CODEC =
            AttestPayload.CODEC.map(a -> new CapePayload(a.data()), c -> new AttestPayload(c.data()));

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
