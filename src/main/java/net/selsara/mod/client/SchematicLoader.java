package net.selsara.mod.client;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.selsara.mod.SelsaRaMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;

/**
 * Minimal Sponge Schematic (.schem) reader. Just pulls the palette +
 * block data out of GZIP NBT and returns a flat offset list. v3 reads
 * `Schematic.Blocks.Palette` + `Schematic.Blocks.Data`; v2 reads root
 * `Palette` + `BlockData`. Both use varint-encoded block indexes.
 *
 * <p>Returns {@link Optional#empty} on parse fail.
 */
public final class SchematicLoader {
    private SchematicLoader() {}

    /** Return a parsed schematic (skipping air voxels) or empty if the
     *  file can't be parsed. Tolerates both v2 and v3 layouts. */
    public static Optional<Schematic> load(Path file) {
        try {
            CompoundTag root = NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap());
            // v3 wraps everything inside a "Schematic" sub-tag.
            CompoundTag s = root.getCompound("Schematic").orElse(root);
            int width   = s.getShortOr("Width", (short) 0) & 0xFFFF;
            int height  = s.getShortOr("Height", (short) 0) & 0xFFFF;
            int length  = s.getShortOr("Length", (short) 0) & 0xFFFF;
            if (width == 0 || height == 0 || length == 0) return Optional.empty();

            // v3 keeps palette inside Blocks; v2 keeps it at the Palette key.
            CompoundTag blocks = s.getCompound("Blocks").orElse(s);
            CompoundTag palette = blocks.getCompound("Palette").or(
                    () -> s.getCompound("Palette")).orElseGet(CompoundTag::new);
            byte[] data = blocks.getByteArray("Data").or(
                    () -> s.getByteArray("BlockData")).orElse(new byte[0]);
            if (data.length == 0) return Optional.empty();

            // Resolve the air palette index so we can drop air voxels.
            int airIndex = -1;
            for (String key : palette.keySet()) {
                if (key.equals("minecraft:air") || key.startsWith("minecraft:air[")) {
                    airIndex = palette.getIntOr(key, -1);
                    break;
                }
            }

            int[] cells = decodeVarintArray(data, width * height * length);
            List<int[]> offsets = new ArrayList<>();
            for (int y = 0; y < height; y++)
                for (int z = 0; z < length; z++)
                    for (int x = 0; x < width; x++) {
                        int idx = (y * length + z) * width + x;
                        if (idx < cells.length) {
                            int v = cells[idx];
                            if (v != airIndex) offsets.add(new int[]{x, y, z});
                        }
                    }
            // Sort bottom-up so the structure builds a floor first.
            offsets.sort((a, b) -> {
                if (a[1] != b[1]) return Integer.compare(a[1], b[1]);
                if (a[2] != b[2]) return Integer.compare(a[2], b[2]);
                return Integer.compare(a[0], b[0]);
            });
            String name = file.getFileName().toString();
            if (name.toLowerCase().endsWith(".schem")) name = name.substring(0, name.length() - 6);
            return Optional.of(new Schematic(name, offsets));
        } catch (IOException e) {
            SelsaRaMod.LOGGER.warn("schematic load failed: {}", file, e);
            return Optional.empty();
        }
    }

    /** Decode the varint-packed block data array. One varint per voxel
     *  in the standard 7-bit variable-length format. */
    private static int[] decodeVarintArray(byte[] data, int expectedCount) {
        int[] out = new int[expectedCount];
        int writeIdx = 0;
        int byteIdx = 0;
        while (byteIdx < data.length && writeIdx < expectedCount) {
            int value = 0;
            int shift = 0;
            while (byteIdx < data.length) {
                int b = data[byteIdx++] & 0xFF;
                value |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) break;
                shift += 7;
                if (shift >= 32) break;
            }
            out[writeIdx++] = value;
        }
        return out;
    }
}
