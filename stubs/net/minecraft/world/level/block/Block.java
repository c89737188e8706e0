package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Minecraft stand-in: a block with the state flags the project reads, and its block item. */
public class Block implements ItemLike {
    private final Item item = new Item(new Item.Properties());
    private final BlockState defaultState = new BlockState(this);
    public final boolean canOcclude, solid, hasBlockEntity;

    public Block(boolean canOcclude, boolean solid, boolean hasBlockEntity) {
        this.canOcclude = canOcclude;
        this.solid = solid;
        this.hasBlockEntity = hasBlockEntity;
    }

    public BlockState m_49966_() { return defaultState; }

    @Override
    public Item m_5456_() { return item; }

    /** Pops the stack out as an item entity in the middle of the block. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (!stack.m_41619_()) {
            new ItemEntity(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack);
        }
    }

    @Override
    public String toString() { return item.toString(); }
}
