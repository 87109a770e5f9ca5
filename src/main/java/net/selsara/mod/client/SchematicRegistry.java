package net.selsara.mod.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Util;

/**
 * Holds the selected schematic + the schematics/ folder path.
 *
 * <p>{@link #selected} is one of: the bundled {@link SelsaRaLogo} or
 * an external schematic. Default is SelsaRaLogo.
 */
public final class SchematicRegistry {
    private SchematicRegistry() {}

    private static volatile Schematic selected;
    private static Path folderPath;

    /** Initialise paths once the game directory is known. */
    public static void init(Minecraft mc) {
        folderPath = mc.gameDirectory.toPath().resolve("selsara").resolve("schematics");
        try { Files.createDirectories(folderPath); }
        catch (IOException e) { SelsaRaMod.LOGGER.warn("schematics folder create failed", e); }
        selected = SelsaRaLogo.schematic();
    }

    public static Path folder() { return folderPath; }

    public static Schematic selected() { return selected; }

    public static void select(Schematic s) {
        if (s != null) selected = s;
    }

    /** Open the schematics/ folder in the OS file browser. */
    public static void openFolder() {
        if (folderPath == null) return;
        Util.getPlatform().openUri(folderPath.toUri());
    }

    /** Refresh the user-facing list — re-scans the folder so newly-
     *  dropped schematics appear without restarting the client. Always
     *  leads with SelsaRaLogo. */
    public static List<Schematic> list() {
        List<Schematic> out = new ArrayList<>();
        out.add(SelsaRaLogo.schematic());
        if (folderPath == null) return out;
        try (var stream = Files.list(folderPath)) {
            stream
                    .filter(p -> p.getFileName().toString().toLowerCase().endsWith(".schem"))
                    .sorted()
                    .forEach(p -> {
                        Optional<Schematic> s = SchematicLoader.load(p);
                        s.ifPresent(out::add);
                    });
        } catch (IOException e) {
            SelsaRaMod.LOGGER.warn("schematics folder list failed", e);
        }
        return out;
    }
}
