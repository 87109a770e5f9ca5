package net.selsara.mod.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.client.Minecraft;

/**
 * Persists per-tool on/off toggles to
 * {@code <gameDir>/selsara/settings.json}. {@link #tickSync} compares
 * the current values against the stored copy and rewrites the file
 * whenever something changed.
 *
 * Storage format is plain JSON. Stored entries whose names are absent in
 * {@link Tools#ALL} are not applied.
 */
public final class Settings {
    private Settings() {}

    /** Tools whose state is never saved or restored. */
    private static final Set<String> SKIP_IDS = Set.of("autobuild");

    private static final Map<String, Boolean> stored = new HashMap<>();
    private static final Map<String, Boolean> defaults = new HashMap<>();
    private static Path file;
    private static boolean appliedOnce = false;

    /** Capture the registry's initial enabled-state of every tool so
     *  {@link #resetToDefaults} knows what to flip back to. */
    public static void captureDefaults() {
        for (var t : Tools.ALL) {
            if (t.enabledRead() == null) continue;
            defaults.put(t.id(), t.enabledRead().getAsBoolean());
        }
    }

    public static void init(Minecraft mc) {
        file = mc.gameDirectory.toPath().resolve("selsara").resolve("settings.json");
        try { Files.createDirectories(file.getParent()); } catch (IOException ignored) {}
        load();
    }

    private static void load() {
        if (file == null || !Files.exists(file)) return;
        try {
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            for (var entry : json.entrySet()) {
                if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isBoolean()) {
                    stored.put(entry.getKey(), entry.getValue().getAsBoolean());
                }
            }
            SelsaRaMod.LOGGER.info("Settings: loaded {} entries", stored.size());
        } catch (Exception e) {
            SelsaRaMod.LOGGER.warn("Settings load failed", e);
        }
    }

    private static void save() {
        if (file == null) return;
        try {
            JsonObject out = new JsonObject();
            for (var entry : stored.entrySet()) out.addProperty(entry.getKey(), entry.getValue());
            Files.writeString(file, out.toString());
        } catch (IOException e) {
            SelsaRaMod.LOGGER.warn("Settings save failed", e);
        }
    }

    /** Apply the stored flags to the live tool set once. Subsequent
     *  changes flow through {@link #tickSync}. */
    public static void applyOnce(Minecraft mc) {
        if (appliedOnce) return;
        appliedOnce = true;
        for (var t : Tools.ALL) {
            if (SKIP_IDS.contains(t.id()) || t.enabledRead() == null || t.toggle() == null) continue;
            Boolean want = stored.get(t.id());
            if (want == null) continue;
            if (t.enabledRead().getAsBoolean() != want) {
                t.toggle().accept(mc);
            }
        }
    }

    /** Roll every togglable, non-skipped tool back to its captured
     *  default state, then store and save the result. */
    public static void resetToDefaults(Minecraft mc) {
        for (var t : Tools.ALL) {
            if (SKIP_IDS.contains(t.id()) || t.enabledRead() == null || t.toggle() == null) continue;
            Boolean def = defaults.get(t.id());
            if (def == null) continue;
            if (t.enabledRead().getAsBoolean() != def) t.toggle().accept(mc);
        }
        boolean dirty = false;
        for (var t : Tools.ALL) {
            if (SKIP_IDS.contains(t.id()) || t.enabledRead() == null) continue;
            boolean cur = t.enabledRead().getAsBoolean();
            Boolean prev = stored.put(t.id(), cur);
            if (prev == null || prev != cur) dirty = true;
        }
        if (dirty) save();
        SelsaRaMod.LOGGER.info("Settings: reset to defaults");
    }

    /** Writes the file only when a flag actually changed. */
    public static void tickSync() {
        if (file == null) return;
        boolean dirty = false;
        for (var t : Tools.ALL) {
            if (SKIP_IDS.contains(t.id())) continue;
            if (t.enabledRead() == null) continue;
            boolean cur = t.enabledRead().getAsBoolean();
            Boolean prev = stored.get(t.id());
            if (prev == null || prev != cur) {
                stored.put(t.id(), cur);
                dirty = true;
            }
        }
        if (dirty) save();
    }
}
