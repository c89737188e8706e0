package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.*;

/** Minecraft stand-in: a block entity keeping its data. */
public class BlockEntity {
    private final CompoundTag data = new CompoundTag();
    public boolean changed;

    public CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        tag.putAll(data);
        return tag;
    }

    public void m_142466_(CompoundTag tag) { data.clear(); data.putAll(tag); }

    /**
     * Unlike Minecraft, marks no chunk dirty.
     */
    public void m_6596_() { changed = true; }
}
