// Stand-in for Fabric Loader / Fabric API, not the real ones: written from the mod's calls.
package net.fabricmc.loader.api;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Reads the one fabric.mod.json on the classpath. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final JsonObject mod;

    public record Version(String getFriendlyString) {}

    public record ModMetadata(String getId, Version getVersion) {}

    public record ModContainer(ModMetadata getMetadata) {}

    private FabricLoader() {
        try (var in = FabricLoader.class.getResourceAsStream("/fabric.mod.json")) {
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("no fabric.mod.json on the classpath", e);
        }
    }

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * Only the mod in fabric.mod.json is known here, unlike Fabric Loader, which also lists the
     * game, the loader and other mods.
     */
    public Optional<ModContainer> getModContainer(String id) {
        if (!mod.get("id").getAsString().equals(id)) return Optional.empty();
        return Optional.of(new ModContainer(new ModMetadata(id, new Version(mod.get("version").getAsString()))));
    }

    /** Creates each class named under entrypoints.KEY, as the loader does at start. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        // A missing entrypoints object or key fails with a NullPointerException here, where Fabric
        // Loader returns an empty list.
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            try {
                out.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("entrypoint " + name, e);
            }
        }
        return out;
    }
}
