// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.multiplayer;

public class ServerData {
    public final String name;
    public final String ip;

    public enum Type { OTHER }

    /**
     * The type is dropped here, unlike the game, which stores it.
     */
    public ServerData(String name, String ip, Type type) {
        this.name = name;
        this.ip = ip;
    }
}
