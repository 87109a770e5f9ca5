package net.selsara.mod.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * A schematic reduced to a flat list of block offsets.
 *
 * <p>{@code name} is the display label.
 */
public final class Schematic {
    public final String name;
    public final List<int[]> offsets;

    public Schematic(String name, List<int[]> offsets) {
        this.name = name;
        this.offsets = offsets;
    }

    /** Map each (x, y, z) offset to a world position: x along
     *  {@code right}, y up, z along {@code forward}. */
    public List<BlockPos> anchor(BlockPos origin, Direction right, Direction forward) {
        List<BlockPos> out = new ArrayList<>(offsets.size());
        for (int[] o : offsets) {
            BlockPos p = origin
                    .relative(right, o[0])
                    .above(o[1])
                    .relative(forward, o[2]);
            out.add(p);
        }
        return out;
    }

    public int size() { return offsets.size(); }
}
