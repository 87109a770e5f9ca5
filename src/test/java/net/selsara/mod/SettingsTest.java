/*
 * Checks that on/off states saved in selsara/settings.json are applied when the host starts, and
 * that the file is written again only when a state changes. The test seeds the file and a Nuker
 * key binding in a temporary game folder before starting, so the states must be read at start.
 */
package net.selsara.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.selsara.mod.client.MlgClutch;
import net.selsara.mod.client.Nuker;
import net.selsara.mod.client.SneakToggle;
import net.selsara.mod.client.SprintToggle;

class SettingsTest {
    @Test
    void storedStatesAreAppliedAtStartAndWrittenOnlyOnChange(@TempDir Path dir) throws Exception {
        Path file = Files.createDirectories(dir.resolve("selsara")).resolve("settings.json");
        // A string "true" is not a boolean and is not applied.
        Files.writeString(file, "{\"nuker\":true,\"mlgclutch\":false,\"sprint\":false,\"sneak\":\"true\"}");
        Files.writeString(dir.resolve("options.txt"), "key_key.selsara.nuker:N\n");
        Host.start(dir);
        assertTrue(Nuker.isEnabled());
        assertFalse(MlgClutch.isEnabled() || SprintToggle.isEnabled() || SneakToggle.isEnabled());

        Host.type("tick");
        // Deleting the file between idle ticks shows that ticks without a change never write it
        // back.
        Files.delete(file);
        Host.type("tick");
        assertFalse(Files.exists(file));
        Host.type("join", "key N");
        assertTrue(Files.readString(file).contains("\"nuker\":false"));
    }
}
