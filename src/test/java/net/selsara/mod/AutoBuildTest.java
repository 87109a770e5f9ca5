package net.selsara.mod;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.selsara.mod.client.AutoBuild;
import net.selsara.mod.client.SchematicLoader;

class AutoBuildTest {
    /** Palette: stone 0, air 1, so air has to be found by its name. */
    private static void schem(Path file, boolean v3, int w, int h, int l, int... cells) throws Exception {
        byte[] data = new byte[cells.length];
        for (int i = 0; i < cells.length; i++) data[i] = (byte) cells[i];
        var palette = CompoundBinaryTag.builder().putInt("minecraft:stone", 0).putInt("minecraft:air", 1).build();
        var s = CompoundBinaryTag.builder().putShort("Width", (short) w).putShort("Height", (short) h).putShort("Length", (short) l);
        var root = v3 ? CompoundBinaryTag.builder().put("Schematic", s.put("Blocks", CompoundBinaryTag.builder()
                        .put("Palette", palette).putByteArray("Data", data).build()).build()).build()
                : s.put("Palette", palette).putByteArray("BlockData", data).build();
        BinaryTagIO.writer().write(root, file, BinaryTagIO.Compression.GZIP);
    }

    @Test
    void pickedSchematicIsMarkedAndBuiltBottomUpInFrontOfThePlayer(@TempDir Path dir) throws Exception {
        Path folder = Files.createDirectories(dir.resolve("selsara/schematics"));
        schem(folder.resolve("v2.schem"), false, 3, 1, 1, 0, 1, 0);
        // x fastest, then z, then y: stone at (0,0,0) (1,0,0) (1,0,1) (1,1,1).
        schem(folder.resolve("v3.schem"), true, 2, 2, 2, 0, 0, 1, 0, 1, 1, 1, 0);
        Files.writeString(dir.resolve("options.txt"), "key_key.selsara.autobuild:B\n");
        Files.writeString(dir.resolve("selsara/settings.json"), "{\"autobuild\":true}");
        Host.start(dir);
        assertFalse(AutoBuild.isEnabled());

        String out = Host.type("join", "key RIGHT_SHIFT", "click Schematics", "show");
        assertTrue(out.contains("[✓ SelsaRa Logo  (11 blocks)]\n  [  v2  (2 blocks)]\n  [  v3  (4 blocks)]"), out);
        out = Host.type("click v3", "click Schematics", "show", "key ESCAPE");
        assertTrue(out.contains("[  SelsaRa Logo  (11 blocks)]\n  [  v2  (2 blocks)]\n  [✓ v3  (4 blocks)]"), out);

        // Facing west from 0 64 0: origin -1 64 0, x to the north, z to the west.
        out = Host.type("give 2 stone 64", "player yaw 90", "key B", "tick 4");
        assertEquals("""
                [overlay] AutoBuild ON
                [packet] ServerboundSetCarriedItemPacket[slot=2]
                [block] -1 64 0 stone
                [block] -1 64 -1 stone
                [block] -2 64 -1 stone
                [block] -2 65 -1 stone
                [overlay] AutoBuild OFF""", out.lines().filter(l -> l.startsWith("[")).collect(joining("\n")));

        // Facing east every position is air again, but no block item is left in the hotbar.
        out = Host.type("give 2 water_bucket", "player yaw 270", "key B");
        assertTrue(out.contains("AutoBuild ON") && out.contains("AutoBuild OFF") && !out.contains("[block]"), out);
    }

    @Test
    void loaderDropsAirAndGivesEmptyForAFileThatIsNotGzipNbtOrHasAZeroSize(@TempDir Path dir) throws Exception {
        schem(dir.resolve("a.schem"), false, 3, 1, 2, 1, 0, 1, 0, 1, 0);
        assertEquals(List.of("1 0 0", "0 0 1", "2 0 1"), SchematicLoader.load(dir.resolve("a.schem")).orElseThrow()
                .offsets.stream().map(o -> o[0] + " " + o[1] + " " + o[2]).toList());

        Files.writeString(dir.resolve("text.schem"), "not nbt");
        assertTrue(SchematicLoader.load(dir.resolve("text.schem")).isEmpty());
        schem(dir.resolve("flat.schem"), true, 2, 0, 2);
        assertTrue(SchematicLoader.load(dir.resolve("flat.schem")).isEmpty());
    }
}
