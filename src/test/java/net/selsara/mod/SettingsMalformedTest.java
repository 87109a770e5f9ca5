package net.selsara.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.selsara.mod.client.Nuker;

class SettingsMalformedTest {
    @Test
    void aMalformedFileIsIgnoredThenReplaced(@TempDir Path dir) throws Exception {
        Path file = Files.createDirectories(dir.resolve("selsara")).resolve("settings.json");
        Files.writeString(file, "{\"nuker\":true,");
        Host.start(dir);
        assertFalse(Nuker.isEnabled());
        Host.type("tick");
        assertTrue(Files.readString(file).contains("\"nuker\":false"));
    }
}
