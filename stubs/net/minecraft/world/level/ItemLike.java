package net.minecraft.world.level;

/** Minecraft stand-in: what stands for an item. */
public interface ItemLike {
    net.minecraft.world.item.Item m_5456_();
}
