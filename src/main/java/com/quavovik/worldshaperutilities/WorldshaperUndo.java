/*
 * Records the block edits of one tool action per player and undoes them, newest first. A caller
 * gets a Builder from start and takes a Snapshot of each position before editing it. It then
 * records the resulting state, notes the drops produced and the items consumed, and calls
 * storeIfChanged once to push a single UndoAction onto that player's history. undoLast only peeks
 * at the newest action. Unless player.m_7500_() is true, the drops that action produced must first
 * be found and removed from the inventory or the ground nearby. Only blocks still in their
 * recorded after-state are put back, and the consumed items are then refunded.
 */
package com.quavovik.worldshaperutilities;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class WorldshaperUndo {
    /**
     * storeIfChanged enforces this cap by dropping the oldest actions from the tail.
     */
    private static final int MAX_HISTORY = 20;
    private static final int RESTORE_FLAGS = 50;
    /**
     * Used by nearbyItems to grow the box around the player's block position when it searches for
     * dropped item entities.
     */
    private static final double RECLAIM_RADIUS = 8.0D;
    /**
     * Keyed by player UUID, with the newest action at the head of each deque. undoLast removes an
     * entry once its deque empties, so an absent entry and an empty one both mean there is nothing
     * to undo.
     */
    private static final Map<UUID, Deque<UndoAction>> ACTION_HISTORY = new HashMap<>();

    /**
     * Non-server players get the shared EMPTY builder. Each of its public methods returns early,
     * so client-side calls record and store nothing.
     */
    public static Builder start(Player player) {
        return player instanceof ServerPlayer serverPlayer ? new Builder(serverPlayer) : Builder.EMPTY;
    }

    public static void undoLast(ServerPlayer player) {
        Deque<UndoAction> history = ACTION_HISTORY.get(player.m_20148_());
        if (history == null || history.isEmpty()) {
            player.m_5661_(Component.m_237115_("message.smart_worldshaper.undo_empty"), true);
            return;
        }

        // The action is peeked rather than popped so that it is removed only after it succeeds,
        // and a missing-items failure leaves it at the head for a retry.
        UndoAction action = history.peekFirst();
        UndoResult result = action.apply(player);
        // missingItems is nonzero only when apply refused before touching any block or item, so
        // returning here leaves the world and the history unchanged.
        if (result.missingItems() > 0) {
            player.m_5661_(Component.m_237110_("message.smart_worldshaper.undo_missing_items", result.missingItems()), true);
            return;
        }

        // From here the action counts as used even if some or all of its blocks were skipped, and
        // skipped positions are never retried.
        history.removeFirst();
        if (history.isEmpty()) {
            ACTION_HISTORY.remove(player.m_20148_());
        }

        // For example, 12 recorded changes where 3 positions were altered since the action give
        // undo_partial with 9 and 3.
        if (result.skippedBlocks() > 0) {
            player.m_5661_(Component.m_237110_("message.smart_worldshaper.undo_partial", result.restoredBlocks(), result.skippedBlocks()), true);
        } else {
            player.m_5661_(Component.m_237110_("message.smart_worldshaper.undo_complete", result.restoredBlocks()), true);
        }
    }

    public static class Builder {
        private static final Builder EMPTY = new Builder(null);

        @Nullable
        private final ServerPlayer player;
        /**
         * Holds only edits that changed the block state, because record drops the ones that did
         * not.
         */
        private final List<BlockChange> changes = new ArrayList<>();
        /**
         * Kept merged into stacks no larger than each item's limit by addItem; a non-m_7500_ undo
         * must take these back from the player before it restores anything.
         */
        private final List<ItemStack> producedDrops = new ArrayList<>();
        private final List<ItemStack> consumedItems = new ArrayList<>();

        private Builder(@Nullable ServerPlayer player) {
            this.player = player;
        }

        /**
         * Must be taken before the caller edits pos. Block entity data is saved only when the
         * state's m_155947_ is true, so it can be loaded back after the state is restored.
         */
        public Snapshot snapshot(Level level, BlockPos pos) {
            if (player == null) {
                return Snapshot.EMPTY;
            }

            BlockState state = level.m_8055_(pos);
            BlockEntity blockEntity = state.m_155947_() ? level.m_7702_(pos) : null;
            CompoundTag blockEntityData = blockEntity == null ? null : blockEntity.m_187480_();
            return new Snapshot(pos.m_7949_(), state, blockEntityData);
        }

        public void record(Snapshot before, BlockState afterState) {
            // The EMPTY sentinel is matched by reference. Edits are compared by state only, so an
            // edit that changed only block entity data is not recorded.
            if (player == null || before == Snapshot.EMPTY || before.state().equals(afterState)) {
                return;
            }

            changes.add(new BlockChange(before.pos(), before.state(), before.blockEntityData(), afterState));
        }

        public void addProducedDrops(List<ItemStack> drops) {
            if (player == null) {
                return;
            }

            for (ItemStack drop : drops) {
                addItem(producedDrops, drop);
            }
        }

        public void addConsumedItem(ItemStack stack) {
            if (player == null) {
                return;
            }

            addItem(consumedItems, stack);
        }

        /**
         * Call this once, after all edits. The builder's own lists go into the UndoAction, so a
         * later call would push a second action that shares the same lists.
         */
        public void storeIfChanged() {
            if (player == null || changes.isEmpty()) {
                return;
            }

            // New actions are added at the head and trimmed from the tail, which keeps the 20
            // newest; with 20 stored, the 21st push drops the oldest.
            Deque<UndoAction> history = ACTION_HISTORY.computeIfAbsent(player.m_20148_(), ignored -> new ArrayDeque<>());
            history.addFirst(new UndoAction(changes, producedDrops, consumedItems));
            while (history.size() > MAX_HISTORY) {
                history.removeLast();
            }
        }
    }

    public record Snapshot(BlockPos pos, BlockState state, @Nullable CompoundTag blockEntityData) {
        /**
         * Only its identity matters; its position and state are never restored.
         */
        private static final Snapshot EMPTY = new Snapshot(BlockPos.f_121853_, Blocks.f_50016_.m_49966_(), null);
    }

    private record UndoAction(List<BlockChange> changes, List<ItemStack> producedDrops, List<ItemStack> consumedItems) {
        /**
         * The check is all or nothing: the shortfall is counted first, and items are removed only
         * when nothing is missing, so a refused undo takes nothing.
         */
        private UndoResult apply(ServerPlayer player) {
            if (player.m_7500_()) {
                return applyChanges(player, this);
            }

            int missingItems = missingReclaimableItems(player, producedDrops);
            if (missingItems > 0) {
                return new UndoResult(0, 0, missingItems);
            }

            removeReclaimableItems(player, producedDrops);
            return applyChanges(player, this);
        }
    }

    /**
     * When missingItems is above zero, both block counts are zero.
     */
    private record UndoResult(int restoredBlocks, int skippedBlocks, int missingItems) {
    }

    private record BlockChange(
            BlockPos pos,
            BlockState beforeState,
            @Nullable CompoundTag blockEntityData,
            BlockState afterState
    ) {
    }

    /**
     * A change whose position no longer holds its recorded afterState is skipped, so later edits
     * by anyone are not overwritten.
     */
    private static UndoResult applyChanges(ServerPlayer player, UndoAction action) {
        ServerLevel level = player.m_284548_();
        int skipped = 0;

        // Restore solid blocks first, then non-solid ones, lower positions first,
        // while still restoring the exact recorded states.
        List<BlockChange> orderedChanges = new ArrayList<>(action.changes());
        orderedChanges.sort(WorldshaperUndo::compareRestoreOrder);
        // Filtering finishes before any block is set, so every check sees the world as it was
        // before this undo rather than states placed earlier in the same pass.
        List<BlockChange> restorableChanges = new ArrayList<>(orderedChanges.size());

        for (BlockChange change : orderedChanges) {
            BlockState current = level.m_8055_(change.pos());
            if (!current.equals(change.afterState())) {
                skipped++;
                continue;
            }

            restorableChanges.add(change);
        }

        // All states are placed before any data is loaded, so the lookup in the next loop finds
        // the block entity of the restored state.
        for (BlockChange change : restorableChanges) {
            level.m_7731_(change.pos(), change.beforeState(), RESTORE_FLAGS);
        }

        for (BlockChange change : restorableChanges) {
            if (change.blockEntityData() != null) {
                BlockEntity blockEntity = level.m_7702_(change.pos());
                if (blockEntity != null) {
                    // If no block entity exists at the position after the restore, its saved data
                    // is not applied.
                    blockEntity.m_142466_(change.blockEntityData());
                    blockEntity.m_6596_();
                }
            }
        }

        // The refund runs even when every change was skipped.
        refundConsumedItems(level, player, action.consumedItems());
        return new UndoResult(restorableChanges.size(), skipped, 0);
    }

    /**
     * Orders changes by stage 0, 1, then 2. Stages 0 and 1 run in ascending y, then x, then z;
     * stage 2 uses the reversed key. For example, two stage-0 blocks at y=3 and y=5 restore y=3
     * first, while two air restores at those heights restore y=5 first.
     */
    private static int compareRestoreOrder(BlockChange first, BlockChange second) {
        int byStage = Integer.compare(restorePriority(first.beforeState()), restorePriority(second.beforeState()));
        if (byStage != 0) {
            return byStage;
        }

        Comparator<BlockChange> spatialOrder = Comparator
                .comparingInt((BlockChange change) -> change.pos().m_123342_())
                .thenComparingInt(change -> change.pos().m_123341_())
                .thenComparingInt(change -> change.pos().m_123343_());

        // Both changes share a stage at this point, so checking the first one is enough.
        if (restorePriority(first.beforeState()) == 2) {
            spatialOrder = spatialOrder.reversed();
        }

        return spatialOrder.compare(first, second);
    }

    private static int restorePriority(BlockState state) {
        if (state.m_60795_()) {
            // Air is restored last, from the top down.
            return 2;
        }

        // A state for which both m_60815_ and m_280296_ are false gets stage 1, and every other
        // non-air state gets stage 0.
        return !state.m_60815_() && !state.m_280296_() ? 1 : 0;
    }

    /**
     * Each consumed stack is offered as a copy to the inventory's m_36054_. If that returns false
     * and the copy is not empty, the remainder is dropped at player.m_20183_() through
     * Block.m_49840_.
     */
    private static void refundConsumedItems(ServerLevel level, ServerPlayer player, List<ItemStack> consumedItems) {
        for (ItemStack consumed : consumedItems) {
            ItemStack remaining = consumed.m_41777_();
            if (!player.m_150109_().m_36054_(remaining) && !remaining.m_41619_()) {
                Block.m_49840_(level, player.m_20183_(), remaining);
            }
        }
    }

    /**
     * Total shortfall across all stored drops. For example, a stored stack of 10 with only 4
     * available adds 6. Stacks of one item share what is available, earlier stacks first.
     */
    private static int missingReclaimableItems(ServerPlayer player, List<ItemStack> stacks) {
        int missing = 0;
        for (int index = 0; index < stacks.size(); index++) {
            ItemStack stack = stacks.get(index);
            int available = countMatchingItems(player, stack);
            // Earlier stacks of the same item reserve their share first. For example, stacks of 64
            // and 10 with 70 available: the first sees 70 and is covered, the second sees 70-64=6
            // and adds 4.
            for (ItemStack earlier : stacks.subList(0, index)) {
                if (sameItem(earlier, stack)) {
                    available -= earlier.m_41613_();
                }
            }
            if (available < stack.m_41613_()) {
                // Clamping at zero means an exhausted pool adds exactly the stack's size; for
                // example, available -5 with a stack of 10 adds 10, not 15.
                missing += stack.m_41613_() - Math.max(available, 0);
            }
        }
        return missing;
    }

    /**
     * Sums matching counts over every inventory slot below m_6643_ plus the item entities returned
     * by nearbyItems.
     */
    private static int countMatchingItems(ServerPlayer player, ItemStack target) {
        int count = 0;

        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            if (sameItem(stack, target)) {
                count += stack.m_41613_();
            }
        }

        for (ItemEntity entity : nearbyItems(player)) {
            if (sameItem(entity.m_32055_(), target)) {
                count += entity.m_32055_().m_41613_();
            }
        }

        return count;
    }

    private static void removeReclaimableItems(ServerPlayer player, List<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            removeMatchingItems(player, stack);
        }
    }

    /**
     * Takes from inventory slots in slot order, then from nearby entities, and stops once the
     * target count is reached. If fewer exist, the leftover is ignored, so apply checks the totals
     * beforehand.
     */
    private static void removeMatchingItems(ServerPlayer player, ItemStack target) {
        int remaining = target.m_41613_();

        for (int slot = 0; slot < player.m_150109_().m_6643_() && remaining > 0; slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            if (!sameItem(stack, target)) {
                continue;
            }

            int removed = Math.min(remaining, stack.m_41613_());
            stack.m_41774_(removed);
            remaining -= removed;
        }

        for (ItemEntity entity : nearbyItems(player)) {
            if (remaining <= 0) {
                return;
            }

            ItemStack stack = entity.m_32055_();
            if (!sameItem(stack, target)) {
                continue;
            }

            int removed = Math.min(remaining, stack.m_41613_());
            stack.m_41774_(removed);
            remaining -= removed;

            // Only an entity whose stack has become empty is discarded; one that was only partly
            // taken keeps its reduced stack.
            if (stack.m_41619_()) {
                entity.m_146870_();
            }
        }
    }

    private static List<ItemEntity> nearbyItems(ServerPlayer player) {
        AABB area = new AABB(player.m_20183_()).m_82400_(RECLAIM_RADIUS);
        return player.m_284548_().m_6443_(ItemEntity.class, area, entity -> entity.m_6084_());
    }

    /**
     * Fills existing same-item entries up to each entry's m_41741_ limit, then appends the
     * leftover. For example, with a limit of 64, a stored 60 and an added 70, 4 go into the stored
     * entry and entries of 64 and 2 are appended.
     */
    private static void addItem(List<ItemStack> stacks, ItemStack stack) {
        if (stack.m_41619_()) {
            return;
        }

        ItemStack remaining = stack.m_41777_();
        for (ItemStack stored : stacks) {
            if (!sameItem(stored, remaining)) {
                continue;
            }

            int room = stored.m_41741_() - stored.m_41613_();
            if (room <= 0) {
                continue;
            }

            int moved = Math.min(room, remaining.m_41613_());
            stored.m_41769_(moved);
            remaining.m_41774_(moved);
            if (remaining.m_41619_()) {
                return;
            }
        }

        while (!remaining.m_41619_()) {
            // Each pass appends at most one limit's worth, so a count above the limit becomes
            // several entries.
            stacks.add(remaining.m_41620_(Math.min(remaining.m_41613_(), remaining.m_41741_())));
        }
    }

    private static boolean sameItem(ItemStack first, ItemStack second) {
        return ItemStack.m_150942_(first, second);
    }
}
