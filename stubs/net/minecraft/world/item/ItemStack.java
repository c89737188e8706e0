package net.minecraft.world.item;

import net.minecraft.world.level.*;

/** Minecraft stand-in: a count of one item. Its stacks carry no tags. */
public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this.item = item.m_5456_(); this.count = count; }

    public int m_41613_() { return count; }
    /**
     * Counts alone decide emptiness here; Minecraft also treats an air-item stack as empty.
     */
    public boolean m_41619_() { return count <= 0; }
    public int m_41741_() { return item.maxStackSize; }
    public void m_41769_(int amount) { count += amount; }
    public void m_41774_(int amount) { count -= amount; }

    public ItemStack m_41777_() { return new ItemStack(item, count); }

    public ItemStack m_41620_(int amount) {
        ItemStack split = m_41777_();
        split.count = Math.min(amount, count);
        count -= split.count;
        return split;
    }

    public static boolean m_150942_(ItemStack first, ItemStack second) { return first.item == second.item; }

    @Override
    public String toString() { return count + " " + item; }
}
