// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class Options {
    private static final KeyMapping.Category MOVEMENT =
            new KeyMapping.Category(Identifier.fromNamespaceAndPath("minecraft", "movement"));
    public final KeyMapping keyUp = new KeyMapping("key.forward", 'W', MOVEMENT);
    public final KeyMapping keyLeft = new KeyMapping("key.left", 'A', MOVEMENT);
    public final KeyMapping keyDown = new KeyMapping("key.back", 'S', MOVEMENT);
    public final KeyMapping keyRight = new KeyMapping("key.right", 'D', MOVEMENT);
    public final KeyMapping keyJump = new KeyMapping("key.jump", 32, MOVEMENT);
    public final KeyMapping keyShift = new KeyMapping("key.sneak", 340, MOVEMENT);
    public final KeyMapping keySprint = new KeyMapping("key.sprint", 341, MOVEMENT);
    /** Every registered mapping, the mods' ones included. */
    public final List<KeyMapping> keyMappings = new ArrayList<>(KeyMapping.ALL);
    private final File file;

    public Options(File gameDirectory) {
        file = new File(gameDirectory, "options.txt");
        try {
            if (file.exists()) {
                for (String line : Files.readAllLines(file.toPath())) {
                    for (KeyMapping m : keyMappings) {
                        if (line.startsWith("key_" + m.getName() + ":")) {
                            InputConstants.Key k = InputConstants.byName(line.substring(line.indexOf(':') + 1));
                            if (k != null) m.setKey(k);
                        }
                    }
                }
            }
        } catch (IOException e) {
            System.out.println("options.txt unreadable: " + e);
        }
        KeyMapping.resetMapping();
    }

    /**
     * Only key bindings are written, so any other lines options.txt held are lost, unlike the
     * game, which saves every option.
     */
    public void save() {
        StringBuilder sb = new StringBuilder();
        for (KeyMapping m : keyMappings) sb.append("key_").append(m.getName()).append(':').append(m.key().getName()).append('\n');
        try {
            Files.writeString(file.toPath(), sb);
        } catch (IOException e) {
            System.out.println("options.txt not saved: " + e);
        }
    }
}
