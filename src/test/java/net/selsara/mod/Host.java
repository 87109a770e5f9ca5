package net.selsara.mod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import host.Launcher;
import net.minecraft.client.Minecraft;

/** Starts the stand-in host as the launcher does and types commands into it, keeping what it prints. */
public final class Host {
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    public static Minecraft start(Path gameDirectory) {
        System.setOut(new PrintStream(PRINTED, true, StandardCharsets.UTF_8));
        return Launcher.start(gameDirectory.toFile());
    }

    /** Types each line, then returns what was printed since the last call. */
    public static String type(String... lines) {
        for (String line : lines) Launcher.run(line);
        String out = PRINTED.toString(StandardCharsets.UTF_8);
        PRINTED.reset();
        return out;
    }

    private Host() {}
}
