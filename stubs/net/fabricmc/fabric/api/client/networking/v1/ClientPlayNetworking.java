// Stand-in for Fabric Loader / Fabric API, not the real ones: written from the mod's calls.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }

    public record Context(Minecraft client) {}

    /**
     * A second handler for a type silently replaces the first here, unlike Fabric API, which
     * returns false and keeps the first.
     */
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> h) {
        RECEIVERS.put(type, h);
    }

    /** A payload from the stand-in server. */
    @SuppressWarnings("unchecked")
    public static void receive(Identifier id, byte[] body) {
        var type = new CustomPacketPayload.Type<>(id);
        var payload = PayloadTypeRegistry.clientboundPlay().codec(type).decode(new FriendlyByteBuf(Unpooled.wrappedBuffer(body)));
        ((PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(type)).receive(payload, new Context(Minecraft.getInstance()));
    }

    /** Only channels the connected server accepts can be sent on. */
    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        var player = Minecraft.getInstance().player;
        return player != null && player.connection.serverChannels.contains(type.id().toString());
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void send(T payload) {
        var type = (CustomPacketPayload.Type<T>) payload.type();
        var buf = Unpooled.buffer();
        PayloadTypeRegistry.serverboundPlay().codec(type).encode(new FriendlyByteBuf(buf), payload);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        Minecraft.getInstance().player.connection.send(new ServerboundCustomPayloadPacket(type.id(), bytes));
    }

    private ClientPlayNetworking() {}
}
