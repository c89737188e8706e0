/*
 * Tests WorldshaperUndo through two helpers: act records one action the way the worldshaper would,
 * and undo runs undoLast and returns the last message the player got. JUnit makes a new instance
 * for every test, so each test starts with a fresh level and survival player and an empty history.
 * The level logs every write so that the order in which blocks are restored can be checked.
 */
package com.quavovik.worldshaperutilities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class WorldshaperUndoTest {
    private static final BlockState AIR = Blocks.f_50016_.m_49966_();
    private static final BlockState COPPER = Blocks.f_152504_.m_49966_();
    private static final BlockState TORCH = new Block(false, false, false).m_49966_();
    private static final BlockPos A = new BlockPos(0, 1, 3);
    private static final BlockPos B = new BlockPos(1, 1, 3);

    /**
     * Every position written, in order, including the writes made by setup and act, which is why
     * the ordering test clears the list before the undo it checks.
     */
    private final List<BlockPos> setPositions = new ArrayList<>();
    private final ServerLevel level = new ServerLevel() {
        @Override
        public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
            setPositions.add(pos);
            return super.m_7731_(pos, state, flags);
        }
    };
    private final ServerPlayer player = new ServerPlayer(level, new Vec3(0.5, 1, 0.5));
    private final Inventory inventory = player.m_150109_();

    /** One worldshaper action: each position set to the state, with its drops and consumed items. */
    private void act(BlockState after, List<ItemStack> drops, List<ItemStack> consumed, BlockPos... positions) {
        WorldshaperUndo.Builder builder = WorldshaperUndo.start(player);
        for (BlockPos pos : positions) {
            // The snapshot comes before the write, so the action keeps the old state of pos.
            WorldshaperUndo.Snapshot before = builder.snapshot(level, pos);
            level.m_7731_(pos, after, 3);
            builder.record(before, after);
        }
        // Drops and consumed items are attached once per action, not per position; with no
        // positions, as in the last test, they belong to an action that changed nothing.
        builder.addProducedDrops(drops);
        consumed.forEach(builder::addConsumedItem);
        builder.storeIfChanged();
    }

    private String undo() {
        WorldshaperUndo.undoLast(player);
        // Messages are resolved through Component.getString, so the expected texts come from the
        // mod's English lang entries; a missing entry makes getString return the key instead.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    private static ItemStack copper(int count) {
        return new ItemStack(Blocks.f_152504_, count);
    }

    @Test
    void undoesTheLastRecordedActionInSurvival() {
        level.m_7731_(A, COPPER, 3);
        act(AIR, List.of(copper(1)), List.of(), A);
        // This plays the player picking up the one drop, which the undo must then take back from
        // slot 0.
        inventory.m_36054_(copper(1));

        assertEquals("Restored 1 block(s).", undo());
        assertSame(COPPER, level.m_8055_(A));
        assertTrue(inventory.m_8020_(0).m_41619_());
        // The undone action has left the history, so a second call finds nothing.
        assertEquals("Nothing to undo.", undo());
    }

    @Test
    void dropsMustBeBackInTheInventoryOrWithinEightBlocksUnlessCreative() {
        level.m_7731_(A, COPPER, 3);
        level.m_7731_(B, COPPER, 3);
        act(AIR, List.of(copper(1)), List.of(), B);
        // A's clear is recorded last, so it is the one undone first.
        act(AIR, List.of(copper(100)), List.of(), A);
        inventory.m_36054_(copper(60));
        ItemEntity near = new ItemEntity(level, 5.5, 1, 0.5, copper(3));
        ItemEntity far = new ItemEntity(level, 12.5, 1, 0.5, copper(40));

        // 100 drops, kept as stacks of 64 and 36, against 60 in hand and 3 nearby.
        assertTrue(undo().startsWith("Cannot undo: 37 dropped items are missing."));
        // A refused undo changes nothing: A stays air, and neither the inventory nor near is
        // touched.
        assertSame(AIR, level.m_8055_(A));
        assertEquals(60, inventory.m_8020_(0).m_41613_());
        assertEquals(3, near.m_32055_().m_41613_());

        // From x 4.5, far at x 12.5 is exactly 8 blocks away and counts, so 60 + 3 + 37 taken from
        // far cover the 100, and far keeps 40 - 37 = 3.
        player.position = new Vec3(4.5, 1, 0.5);
        assertEquals("Restored 1 block(s).", undo());
        assertSame(COPPER, level.m_8055_(A));
        assertTrue(inventory.m_8020_(0).m_41619_());
        assertFalse(near.m_6084_());
        assertEquals(3, far.m_32055_().m_41613_());

        // In creative the drop check is skipped: far is discarded so B's one drop exists nowhere,
        // yet B is still restored.
        player.creative = true;
        far.m_146870_();
        assertEquals("Restored 1 block(s).", undo());
        assertSame(COPPER, level.m_8055_(B));
    }

    @Test
    void skipsPositionsChangedSinceAndStillRefundsConsumedItems() {
        // 36 × 64 - 2 = 2302 copper fill slots 0 to 34 and leave slot 35 at 62, so only 2 of the 3
        // refunded copper fit.
        inventory.m_36054_(copper(36 * 64 - 2));
        // act never takes items from the inventory; the 3 consumed copper exist only in the
        // record.
        act(COPPER, List.of(), List.of(copper(3)), A, B);
        // After this write B no longer holds what the action wrote, so the undo must leave the
        // torch alone.
        level.m_7731_(B, TORCH, 3);

        assertEquals("Restored 1 block(s); 1 changed since and were skipped.", undo());
        assertSame(AIR, level.m_8055_(A));
        assertSame(TORCH, level.m_8055_(B));
        // Slot 35 rises from 62 to 64.
        assertEquals(64, inventory.m_8020_(35).m_41613_());
        ItemEntity overflow = (ItemEntity) level.entities.get(1);
        // The third copper is dropped at the player's block: the position (0.5, 1, 0.5) floored
        // gives (0, 1, 0).
        assertEquals(new BlockPos(0, 1, 0), overflow.m_20183_());
        assertEquals(1, overflow.m_32055_().m_41613_());
        // The action leaves the history even though B was skipped.
        assertEquals("Nothing to undo.", undo());
    }

    @Test
    void restoresSolidThenNonSolidThenAirFromTheTopWithBlockEntityData() {
        BlockPos solidHigh = new BlockPos(0, 3, 0);
        BlockPos chest = new BlockPos(5, 1, 0);
        BlockPos airLow = new BlockPos(3, 1, 0);
        BlockPos airHigh = new BlockPos(3, 4, 0);
        level.m_7731_(solidHigh, COPPER, 3);
        level.m_7731_(chest, new Block(false, true, true).m_49966_(), 3);
        level.m_7731_(A, TORCH, 3);
        CompoundTag contents = new CompoundTag();
        contents.put("Items", "3 diamonds");
        level.m_7702_(chest).m_142466_(contents);
        // One write of the same state over five positions whose earlier states differ: TORCH at A,
        // COPPER at solidHigh, the chest's block with its data, and air at airLow and airHigh.
        act(new Block(true, true, false).m_49966_(), List.of(), List.of(), A, airLow, solidHigh, airHigh, chest);
        // The setup and act writes are dropped so that only the undo's writes are compared.
        setPositions.clear();

        undo();
        // The expected order restores chest, then solidHigh, then A, and the two former air
        // positions last, the higher one at y 4 before the lower one at y 1.
        assertEquals(List.of(chest, solidHigh, A, airHigh, airLow), setPositions);
        // The chest's block entity data must come back equal to what it held before the action.
        assertEquals(contents, level.m_7702_(chest).m_187480_());
    }

    @Test
    void keepsTheNewestTwentyActions() {
        // Records 21 actions, one at each x from 0 to 20.
        for (int x = 0; x <= 20; x++) {
            act(COPPER, List.of(), List.of(), new BlockPos(x, 1, 0));
        }
        // Only the newest 20 actions are kept, so the undos restore air from x 20 down to x 1.
        for (int x = 20; x > 0; x--) {
            undo();
            assertSame(AIR, level.m_8055_(new BlockPos(x, 1, 0)));
        }
        assertEquals("Nothing to undo.", undo());
        // The oldest action, at x 0, was pushed out of the history, so its copper stays.
        assertSame(COPPER, level.m_8055_(new BlockPos(0, 1, 0)));
    }

    @Test
    void recordsNothingWithoutABlockChangeOrAServerPlayer() {
        level.m_7731_(A, COPPER, 3);
        // A already holds COPPER, so setting it again changes nothing and nothing is stored.
        act(COPPER, List.of(), List.of(), A);
        // This action has no positions at all; drops and consumed items alone are not stored.
        act(AIR, List.of(copper(1)), List.of(copper(1)));
        assertEquals("Nothing to undo.", undo());

        Player notOnTheServer = new Player(level, new Vec3(0.5, 1, 0.5));
        // For a player that is not a ServerPlayer, the builder's snapshot does not report the
        // position it was given.
        assertNotEquals(A, WorldshaperUndo.start(notOnTheServer).snapshot(level, A).pos());
    }
}
