package net.minecraft.world.item;

import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

/** Minecraft stand-in: an item and its max stack size, read as its id. */
public class Item implements ItemLike {
    final int maxStackSize;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }

    @Override
    public Item m_5456_() { return this; }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    }
}
