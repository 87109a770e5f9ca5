// Stand-in for Fabric Loader / Fabric API, not the real ones: written from the mod's calls.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
    /**
     * Only the end event here; Fabric also has START_CLIENT_TICK.
     */
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>(l -> mc -> l.forEach(x -> x.onEndTick(mc)));

    public interface EndTick { void onEndTick(Minecraft client); }

    private ClientTickEvents() {}
}
