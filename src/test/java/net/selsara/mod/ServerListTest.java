package net.selsara.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;

class ServerListTest {
    /** Starts the host over a servers.dat that holds one entry. */
    static ServerList startWith(Path dir, String name, String address) throws IOException {
        ServerList list = new ServerList(Host.start(dir));
        list.add(new ServerData(name, address, ServerData.Type.OTHER), false);
        list.save();
        return list;
    }

    @Test
    void addedOnTopOnceOutsideAWorld(@TempDir Path dir) throws Exception {
        startWith(dir, "Mine", "mine.example");
        // Escape closes the title screen: no screen, then a world with a screen open.
        assertFalse(Host.type("key ESCAPE", "join", "key RIGHT_SHIFT", "tick").contains("SMP"));
        assertTrue(Host.type("leave", "tick").contains("[servers.dat] saved 2, first: SelsaRa Vanilla SMP"));
        assertEquals("", Host.type("tick"));
    }
}
