package net.selsara.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.multiplayer.ServerList;

class ServerListMatchTest {
    @Test
    void anEntryWithTheAddressInOtherCaseIsNotDuplicated(@TempDir Path dir) throws Exception {
        ServerList list = ServerListTest.startWith(dir, "Ours", "PLAY.BlockHaven.EXAMPLE");
        Host.type("tick");
        list.load();
        assertEquals(1, list.size());
    }
}
