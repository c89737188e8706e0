package net.createmod.ponder.api.scene;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

/** Ponder stand-in: a named set of block positions in a scene. */
public record Selection(String name, Set<BlockPos> positions) {
    /** The box between two corners, both included. */
    public static Selection fromTo(int x1, int y1, int z1, int x2, int y2, int z2) {
        Set<BlockPos> positions = new LinkedHashSet<>();
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return new Selection(x1 + "," + y1 + "," + z1 + " to " + x2 + "," + y2 + "," + z2, positions);
    }

    @Override
    public String toString() { return name; }
}
