package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

/** Minecraft stand-in: a player's 36 slots. A free slot holds an empty stack. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.setAll(items, slot -> new ItemStack(Blocks.f_50016_, 0)); }

    /**
     * Minecraft's size also counts the four armour slots and the offhand, giving 41.
     */
    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }

    /** Fills matching stacks, then free slots, shrinking the stack. True when all went in. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack stored : items) {
            if (!stored.m_41619_() && ItemStack.m_150942_(stored, stack)) {
                int moved = Math.min(stored.m_41741_() - stored.m_41613_(), stack.m_41613_());
                stored.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int slot = 0; slot < items.length && !stack.m_41619_(); slot++) {
            if (items[slot].m_41619_()) {
                items[slot] = stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_()));
            }
        }
        return stack.m_41619_();
    }

    @Override
    public String toString() { return Arrays.stream(items).filter(stack -> !stack.m_41619_()).toList().toString(); }
}
