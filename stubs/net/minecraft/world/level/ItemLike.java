package net.minecraft.world.level;

/** Minecraft stand-in: what stands for an item, as a block does for its block item. */
public interface ItemLike {
    net.minecraft.world.item.Item m_5456_();
}
