/*
 * Exercises the tools screen through the launcher's clicks, keys and scrolls, checking its
 * rendered text, overlay messages and the files it saves. Both tests share one host started in a
 * temporary folder, and each begins with join and RIGHT_SHIFT, which opens the screen.
 */
package net.selsara.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolsScreenTest {
    @TempDir static Path dir;

    @BeforeAll
    static void start() {
        Host.start(dir);
    }

    @Test
    void statusButtonTogglesAndKeyButtonRebinds() throws Exception {
        // click OFF presses the first button whose text contains OFF; here that is the status
        // button of Sneak, the first row.
        String out = Host.type("join", "key RIGHT_SHIFT", "click OFF", "show");
        assertTrue(out.contains("[overlay] Sneak ON") && out.contains("[ON]"), out);
        assertTrue(Host.type("click Not Bound", "show").contains("[Right Shift] (inactive)"));
        assertTrue(Host.type("key Z", "show").contains("[Z]"));
        // The new binding is saved to options.txt as soon as it is set.
        assertTrue(Files.readString(dir.resolve("options.txt")).contains("key_key.selsara.sneak:Z"));
        assertTrue(Host.type("key RIGHT_SHIFT", "key Z").contains("[overlay] Sneak OFF"));

        // Escape while rebinding unbinds the key instead of closing the screen.
        out = Host.type("key RIGHT_SHIFT", "click Z", "key ESCAPE");
        assertFalse(out.contains("closed"), out);
        assertTrue(Files.readString(dir.resolve("options.txt")).contains("key_key.selsara.sneak:UNKNOWN"));
    }

    @Test
    void resetRestoresDefaultsAndScrollStaysInRange() throws Exception {
        Host.type("join", "key RIGHT_SHIFT", "click OFF", "scroll -100", "click ON", "tick");
        // The earlier clicks turned Sneak on and MLG Clutch off; Reset brings back Sneak off and
        // MLG Clutch on, announces both and saves them.
        String out = Host.type("click Reset");
        assertTrue(out.contains("Sneak OFF") && out.contains("MLG Clutch ON"), out);
        String saved = Files.readString(dir.resolve("selsara/settings.json"));
        assertTrue(saved.contains("\"sneak\":false") && saved.contains("\"mlgclutch\":true"), saved);

        // Far past either end, then one row back: an offset not kept in range would leave no row on screen.
        out = Host.type("scroll 1", "show");
        assertTrue(out.contains("AutoBuild") && !out.contains("Zoom"), out);
        out = Host.type("scroll 100", "scroll -1", "show");
        assertTrue(out.contains("Surround") && !out.contains("NoFall"), out);
    }
}
