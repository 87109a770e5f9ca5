// Stand-in for Fabric Loader / Fabric API, not the real ones: written from the mod's calls.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
