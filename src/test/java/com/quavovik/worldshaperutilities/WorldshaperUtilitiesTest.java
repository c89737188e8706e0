/*
 * Loads the mod once through Forge and runs Ponder's registration. It then checks what ended up in
 * the registries and the Ponder index: the item id, the plugin, the tag with its icon and
 * contents, and the single storyboard with the scene it plays. All tests share that one loaded
 * state, so they read index 0 of PLUGINS and STORYBOARDS and rely on no other plugin or storyboard
 * having been added.
 */
package com.quavovik.worldshaperutilities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.Selection;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldshaperUtilitiesTest {
    private static final ResourceLocation ITEM_ID = new ResourceLocation("smart_worldshaper", "smart_worldshaper");
    private static final ResourceLocation TAG_ID = new ResourceLocation("smart_worldshaper", "worldshaper_utilities");

    @BeforeAll
    static void loadTheModAndRunPonder() throws ReflectiveOperationException {
        // Until Forge has loaded the mod, its item is not there.
        assertThrows(NullPointerException.class, WorldshaperUtilitiesItems.SMART_WORLDSHAPER::get);
        FMLJavaModLoadingContext.loadMod(WorldshaperUtilities.class);
        // registerAll must follow loadMod, because only the mod's constructor adds the plugin to
        // PLUGINS, and only on the client dist.
        PonderIndex.registerAll();
    }

    @Test
    void loadingRegistersTheItemAndHandsThePluginToPonder() {
        assertEquals(ITEM_ID, ForgeRegistries.ITEMS.getKey(WorldshaperUtilitiesItems.SMART_WORLDSHAPER.get()));
        assertInstanceOf(WorldshaperUtilitiesPonderPlugin.class, PonderIndex.PLUGINS.get(0));
    }

    @Test
    void ponderIndexesTheTagAndFilesTheStoryboardUnderTheItem() {
        PonderTagRegistrationHelper.Tag tag = PonderIndex.TAGS.get(TAG_ID);
        assertTrue(tag.inIndex);
        assertSame(WorldshaperUtilitiesItems.SMART_WORLDSHAPER.get(), tag.icon);
        // The tag lists the worldshaper's id and nothing else.
        assertEquals(List.of(ITEM_ID), PonderIndex.TAG_COMPONENTS.get(TAG_ID));

        PonderSceneRegistrationHelper.Entry storyboard = PonderIndex.STORYBOARDS.get(0);
        assertEquals(List.of(ITEM_ID, "worldshaper/basics", List.of(TAG_ID)), List.of(storyboard.component(), storyboard.schematicPath(), storyboard.tags()));
    }

    @Test
    void theBasicsScenePlaysNineTextsEachEndingBeforeTheNextStep() {
        SceneBuilder scene = PonderIndex.STORYBOARDS.get(0).play();
        assertEquals("worldshaper_basics", scene.id);
        // Only the text steps are kept here; the full step list is still used below to find each
        // text's successor.
        List<SceneBuilder.Step> texts = scene.steps.stream().filter(step -> step.kind().equals("text")).toList();
        assertEquals(9, texts.size());
        for (SceneBuilder.Step text : texts) {
            int next = scene.steps.indexOf(text) + 1;
            // The last step has no successor, so a text there must end before the scene's final
            // tick.
            int nextTick = next < scene.steps.size() ? scene.steps.get(next).tick() : scene.tick;
            // Steps take no time and only idle moves the clock, so each text needs enough idle
            // after it: a text at tick 20 with duration 60 passes only if the next step is at tick
            // 81 or later.
            assertTrue(text.tick() + (int) text.details().get("duration") < nextTick, text::toString);
        }

        // The 3 × 1 × 3 layer at y 2, from (1, 2, 1) to (3, 2, 3), has nine positions, and each
        // must be COPPER and shown.
        for (BlockPos pos : new Selection(new BlockPos(1, 2, 1), new BlockPos(3, 2, 3)).positions()) {
            assertSame(Blocks.f_152504_.m_49966_(), scene.level.m_8055_(pos));
            assertTrue(scene.shown.contains(pos));
        }
        // There must be exactly one item entity, holding one copper for each block of that layer,
        // nine in all.
        assertEquals(1, scene.level.entities.size());
        ItemStack dropped = ((ItemEntity) scene.level.entities.get(0)).m_32055_();
        // m_150942_ is the matching Inventory uses when merging stacks of different counts, so the
        // count is checked separately below.
        assertTrue(ItemStack.m_150942_(new ItemStack(Blocks.f_152504_), dropped));
        assertEquals(9, dropped.m_41613_());
    }
}
