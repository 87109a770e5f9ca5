// Stand-in for Fabric Loader / Fabric API, not the real ones: written from the mod's calls.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class ClientLifecycleEvents {
    /**
     * Only CLIENT_STARTED here; Fabric API also has CLIENT_STOPPING.
     */
    public static final Event<ClientStarted> CLIENT_STARTED = new Event<>(l -> mc -> l.forEach(x -> x.onClientStarted(mc)));

    public interface ClientStarted { void onClientStarted(Minecraft client); }

    private ClientLifecycleEvents() {}
}
