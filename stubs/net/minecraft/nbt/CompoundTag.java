// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.nbt;

import java.util.Optional;
import java.util.Set;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.ByteArrayBinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.NumberBinaryTag;

/** A view of an adventure-nbt compound. */
public class CompoundTag {
    private final CompoundBinaryTag tag;

    public CompoundTag() { this(CompoundBinaryTag.empty()); }

    CompoundTag(CompoundBinaryTag tag) { this.tag = tag; }

    public Set<String> keySet() { return tag.keySet(); }

    public Optional<CompoundTag> getCompound(String key) {
        return tag.get(key) instanceof CompoundBinaryTag c ? Optional.of(new CompoundTag(c)) : Optional.empty();
    }

    public Optional<byte[]> getByteArray(String key) {
        return tag.get(key) instanceof ByteArrayBinaryTag b ? Optional.of(b.value()) : Optional.empty();
    }

    public short getShortOr(String key, short fallback) {
        BinaryTag t = tag.get(key);
        return t instanceof NumberBinaryTag n ? n.shortValue() : fallback;
    }

    public int getIntOr(String key, int fallback) {
        BinaryTag t = tag.get(key);
        return t instanceof NumberBinaryTag n ? n.intValue() : fallback;
    }
}
