package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

/** Minecraft stand-in: a block's state, reading its block's flags. */
public record BlockState(Block block) {
    public boolean m_155947_() { return block.hasBlockEntity; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_60815_() { return block.canOcclude; }
    public boolean m_280296_() { return block.solid; }
}
