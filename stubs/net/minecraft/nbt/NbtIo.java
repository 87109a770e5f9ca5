// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.nbt;

import java.io.IOException;
import java.nio.file.Path;

import net.kyori.adventure.nbt.BinaryTagIO;

/** Hands on to adventure-nbt. */
public final class NbtIo {
    /**
     * The accounter is ignored here, so no size limit applies, unlike Minecraft's.
     */
    public static CompoundTag readCompressed(Path file, NbtAccounter accounter) throws IOException {
        return new CompoundTag(BinaryTagIO.reader().read(file, BinaryTagIO.Compression.GZIP));
    }

    private NbtIo() {}
}
