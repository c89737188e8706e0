package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

/** Minecraft stand-in: a block, its state flags and its block item. */
public class Block implements ItemLike {
    private final Item item = new Item(new Item.Properties());
    private final BlockState defaultState = new BlockState(this);
    public final boolean canOcclude, solid, hasBlockEntity;

    public Block(boolean canOcclude, boolean solid, boolean hasBlockEntity) { this.canOcclude = canOcclude; this.solid = solid; this.hasBlockEntity = hasBlockEntity; }

    public BlockState m_49966_() { return defaultState; }

    @Override
    public Item m_5456_() { return item; }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Drops at the exact centre, with no random offset, client-side or gamerule check, unlike
        // Minecraft.
        if (!stack.m_41619_()) {
            new ItemEntity(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack);
        }
    }

    @Override
    public String toString() { return item.toString(); }
}
