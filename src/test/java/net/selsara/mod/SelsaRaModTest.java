package net.selsara.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.selsara.mod.client.SprintToggle;
import net.selsara.mod.client.Tools;

class SelsaRaModTest {
    @Test
    void entrypointRegistersToolsAndABoundKeyTogglesSprint(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("options.txt"), "key_key.selsara.sprint:G\n");
        Host.start(dir);
        assertEquals(16, Tools.ALL.size());
        assertEquals("key.selsara.tools", Tools.ALL.get(0).key().getName());
        assertTrue(Files.isDirectory(dir.resolve("selsara/schematics")));

        String out = Host.type("join", "key G");
        assertTrue(SprintToggle.isEnabled());
        assertTrue(out.contains("[overlay] Sprint ON"), out);
        assertTrue(Files.readString(dir.resolve("selsara/settings.json")).contains("\"sprint\":true"));
    }
}
