// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client.multiplayer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.BinaryTagTypes;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.client.Minecraft;

/** servers.dat in the game directory: {servers: [{name, ip}, …]}, uncompressed NBT. */
public class ServerList {
    private final Path file;
    private final List<ServerData> servers = new ArrayList<>();

    public ServerList(Minecraft minecraft) { file = minecraft.gameDirectory.toPath().resolve("servers.dat"); }

    /**
     * Read errors are thrown here, unlike the game, which logs them and keeps going.
     */
    public void load() throws IOException {
        servers.clear();
        if (!Files.exists(file)) return;
        for (BinaryTag t : BinaryTagIO.reader().read(file).getList("servers")) {
            CompoundBinaryTag c = (CompoundBinaryTag) t;
            servers.add(new ServerData(c.getString("name"), c.getString("ip"), ServerData.Type.OTHER));
        }
    }

    public void save() throws IOException {
        ListBinaryTag.Builder<CompoundBinaryTag> list = ListBinaryTag.builder(BinaryTagTypes.COMPOUND);
        for (ServerData s : servers) list.add(CompoundBinaryTag.builder().putString("name", s.name).putString("ip", s.ip).build());
        BinaryTagIO.writer().write(CompoundBinaryTag.builder().put("servers", list.build()).build(), file);
        System.out.println("[servers.dat] saved " + servers.size() + (servers.isEmpty() ? "" : ", first: " + servers.get(0).name));
    }

    public int size() { return servers.size(); }

    public ServerData get(int i) { return servers.get(i); }

    /**
     * Hidden servers join the saved list here, unlike the game, which keeps them apart and does
     * not save them.
     */
    public void add(ServerData server, boolean hidden) { servers.add(server); }

    public void swap(int i, int j) { Collections.swap(servers, i, j); }
}
