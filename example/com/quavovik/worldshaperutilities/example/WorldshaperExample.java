/*
 * Runs the mod end to end outside the game. It loads the mod through Forge, prints the item id and
 * the Ponder tags and storyboards the plugin registered, and plays each storyboard filed under the
 * item. It then drives WorldshaperUndo with a survival player through one place action, one clear
 * action and four undos. shape builds each action with the same snapshot, write and record order
 * the undo tests use, and show prints the state after every step. PLACED and CLEARED are shared by
 * both, so show always reports exactly the positions shape touched.
 */
package com.quavovik.worldshaperutilities.example;

import java.util.List;

import com.quavovik.worldshaperutilities.WorldshaperUndo;
import com.quavovik.worldshaperutilities.WorldshaperUtilities;
import com.quavovik.worldshaperutilities.WorldshaperUtilitiesItems;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays the parts around the mod: Forge loads it, Ponder registers and plays its storyboard, and
 * a worldshaper calls its undo history for a survival player.
 */
public class WorldshaperExample {
    /**
     * Three positions in a row along x at y 1; the first shape call fills them from the three
     * copper put in slot 0, which leaves the inventory empty.
     */
    private static final List<BlockPos> PLACED = List.of(new BlockPos(1, 1, 2), new BlockPos(2, 1, 2), new BlockPos(3, 1, 2));
    /**
     * These are set to copper before the first show, so the clearing action has two blocks to
     * remove; at x 20 and 21 their drops land about 20 blocks from the player's start at x 0.5.
     */
    private static final List<BlockPos> CLEARED = List.of(new BlockPos(20, 1, 0), new BlockPos(21, 1, 0));

    public static void main(String[] args) throws ReflectiveOperationException {
        // This must run before the item is read: the item register is only attached to the bus
        // when the mod's constructor runs, and WorldshaperUtilitiesTest shows get() throwing until
        // then.
        FMLJavaModLoadingContext.loadMod(WorldshaperUtilities.class);
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(WorldshaperUtilitiesItems.SMART_WORLDSHAPER.get());
        System.out.println("Registered item: " + itemId);

        // This fills the Ponder tags and storyboards only if the mod's constructor added its
        // plugin, which it does only when the dist is the client.
        PonderIndex.registerAll();
        PonderIndex.TAGS.values().forEach(tag -> System.out.println("Ponder tag " + tag.id + " \"" + tag.title + "\": "
                + tag.description + "; icon " + tag.icon + ", lists " + PonderIndex.TAG_COMPONENTS.get(tag.id)));
        for (PonderSceneRegistrationHelper.Entry entry : PonderIndex.STORYBOARDS) {
            // Only storyboards filed under the worldshaper's id are played; play builds a new
            // scene on every call.
            if (entry.component().equals(itemId)) {
                SceneBuilder scene = entry.play();
                System.out.println("Storyboard " + entry.schematicPath() + " under " + itemId + ", tagged " + entry.tags() + ": " + scene.title);
                scene.steps.forEach(step -> System.out.println("  " + step));
                System.out.println("  length " + scene.tick + " ticks");
            }
        }

        ServerPlayer player = new ServerPlayer(new ServerLevel(), new Vec3(0.5, 1, 0.5));
        // Three copper, one for each placed block, go into the first free slot, slot 0, which is
        // the only slot shape takes from.
        player.m_150109_().m_36054_(new ItemStack(Blocks.f_152504_, 3));
        CLEARED.forEach(pos -> player.m_284548_().m_7731_(pos, Blocks.f_152504_.m_49966_(), 3));
        show("Start", player);
        shape(player, PLACED, Blocks.f_152504_.m_49966_());
        show("Placed 3 copper blocks from the inventory", player);
        shape(player, CLEARED, Blocks.f_50016_.m_49966_());
        show("Cleared 2 copper blocks 20 blocks away, where their drops lie", player);
        // The first undo targets the clear action while the player is still at x 0.5, about 20
        // blocks from the drops, with nothing in the inventory. Going by the undo tests, it is
        // refused with the drops reported missing, and nothing is restored.
        WorldshaperUndo.undoLast(player);
        show("Undo", player);
        // Standing at x 18.5 puts both drops within the eight blocks the undo tests use, so the
        // next undo can collect them.
        player.position = new Vec3(18.5, 1, 0.5);
        // Three undos run here: the clear action, then the place action, which hands back the
        // three consumed copper, and then one that meets an empty history.
        for (int undo = 0; undo < 3; undo++) {
            WorldshaperUndo.undoLast(player);
            show("Undo, standing within 8 blocks of the drops", player);
        }
    }

    /** One worldshaper action: placing takes each block from the inventory, clearing drops it where it stood. */
    private static void shape(ServerPlayer player, List<BlockPos> positions, BlockState after) {
        ServerLevel level = player.m_284548_();
        WorldshaperUndo.Builder action = WorldshaperUndo.start(player);
        for (BlockPos pos : positions) {
            // The snapshot must be taken before the write below; otherwise it would capture after
            // instead of the block being replaced.
            WorldshaperUndo.Snapshot before = action.snapshot(level, pos);
            level.m_7731_(pos, after, 3);
            action.record(before, after);
            // When m_60795_ holds for after, the step counts as a clear, and each cleared block
            // records and spawns exactly one copper, whatever the block was.
            if (after.m_60795_()) {
                ItemStack drop = new ItemStack(Blocks.f_152504_);
                // The drop is recorded so that a later undo knows which items it must take back
                // before restoring the block.
                action.addProducedDrops(List.of(drop));
                Block.m_49840_(level, pos, drop.m_41777_());
            } else {
                // One item is taken off slot 0 for each placed block and recorded, so that undo
                // can refund it.
                action.addConsumedItem(player.m_150109_().m_8020_(0).m_41620_(1));
            }
        }
        // Going by the undo tests, the action is stored only if a recorded position changed;
        // placing a state over an identical one leaves the history as it was.
        action.storeIfChanged();
    }

    private static void show(String step, ServerPlayer player) {
        System.out.println(step);
        // The player's messages are printed and then cleared, so each step shows only what its own
        // calls sent.
        player.messages.forEach(message -> System.out.println("  player reads: " + message.getString()));
        player.messages.clear();
        ServerLevel level = player.m_284548_();
        System.out.println("  placed: " + PLACED.stream().map(pos -> level.m_8055_(pos).block()).toList()
                + "; cleared: " + CLEARED.stream().map(pos -> level.m_8055_(pos).block()).toList());
        // The filter keeps only item entities, because level.entities also holds other entities.
        System.out.println("  inventory: " + player.m_150109_() + "; on the ground: " + level.entities.stream().filter(ItemEntity.class::isInstance).toList());
    }
}
