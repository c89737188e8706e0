package net.createmod.ponder.api.scene;

import java.util.*;

import net.minecraft.core.*;

/** Ponder stand-in: the box of block positions between two corners, both included. */
public record Selection(BlockPos from, BlockPos to) {
    public List<BlockPos> positions() {
        List<BlockPos> positions = new ArrayList<>();
        // Reversed corners select nothing here; Ponder orders the corners first.
        for (int x = from.x(); x <= to.x(); x++) {
            for (int y = from.y(); y <= to.y(); y++) {
                for (int z = from.z(); z <= to.z(); z++) {
                    positions.add(new BlockPos(x, y, z));
                }
            }
        }
        return positions;
    }
}
