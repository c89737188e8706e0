/*
 * Builds the single ponder scene for the worldshaper. It covers picking a material, opening the
 * configuration UI, the preview, placing a layer, clearing it with drops, undo and enchantments.
 * Each step shows an overlay, then idles about ten ticks longer than that overlay lasts, so texts
 * follow one another without overlapping. attachKeyFrame marks the steps a viewer can jump to. The
 * blocks and items appear only in the scene's own world.
 */
package com.quavovik.worldshaperutilities;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class WorldshaperUtilitiesPonderScenes {

    public static void worldshaperBasics(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("worldshaper_basics", "Using the Worldshaper");
        // A 5x5 base plate at the origin, scaled to 0.85 so the raised layer and labels fit in
        // view.
        scene.configureBasePlate(0, 0, 5);
        scene.scaleSceneView(0.85f);

        // A 3x3 patch at y=1 from (1,1,1) to (3,1,3); target (2,1,2) is its center block.
        Selection ground = util.select().fromTo(1, 1, 1, 3, 1, 3);
        // Layer 0 is the base plate itself, shown before the patch drops in.
        Selection base = util.select().layer(0);
        BlockPos target = util.grid().at(2, 1, 2);
        ItemStack worldshaper = new ItemStack(WorldshaperUtilitiesItems.SMART_WORLDSHAPER.get());

        scene.showBasePlate();
        scene.idle(5);
        scene.world().showSection(base, Direction.UP);
        scene.idle(5);
        scene.world().showSection(ground, Direction.DOWN);
        scene.idle(10);

        scene.overlay().showControls(util.vector().topOf(target), Pointing.DOWN, 45)
                .leftClick()
                .withItem(worldshaper);
        scene.overlay().showText(70)
                .text("Left-click a block to select it as the material for the Worldshaper.")
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().topOf(target));
        // An 80-tick wait after a 70-tick text leaves a 10-tick gap; later steps keep roughly the
        // same margin.
        scene.idle(80);

        scene.overlay().showControls(util.vector().blockSurface(target, Direction.NORTH), Pointing.RIGHT, 50)
                .rightClick()
                .whileSneaking()
                .withItem(worldshaper);
        scene.overlay().showText(80)
                .text("Sneak-right-click opens the familiar Create-style configuration UI.")
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().blockSurface(target, Direction.NORTH));
        scene.idle(90);

        // Spans blocks x and z 1 to 3 and y 1 to 2, so it covers the ground patch and the layer
        // placed above it later.
        AABB previewBounds = new AABB(1, 1, 1, 4, 3, 4);
        scene.overlay().chaseBoundingBoxOutline(
                PonderPalette.GREEN,
                "worldshaper_preview",
                previewBounds,
                90
        );
        scene.overlay().showText(90)
                .colored(PonderPalette.GREEN)
                .text("Choose the brush, size, tool and placement mode. The preview marks the affected blocks.")
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().of(3.8, 2.5, 2.5));
        scene.idle(100);

        // The 3x3 layer directly above the ground patch, nine blocks in all.
        Selection placedBlocks = util.select().fromTo(1, 2, 1, 3, 2, 3);
        // The blocks are set before they are shown, so they appear sliding down into place.
        scene.world().setBlocks(placedBlocks, Blocks.f_152504_.m_49966_(), false);
        scene.world().showSection(placedBlocks, Direction.DOWN);
        scene.idle(15);
        scene.overlay().showText(90)
                .colored(PonderPalette.BLUE)
                .text("In Survival, placed blocks are consumed from your inventory. Creative players can place freely.")
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().centerOf(2, 2, 2));
        scene.idle(100);

        scene.overlay().showText(80)
                .text("If you do not have enough blocks, only the available amount is placed.")
                .placeNearTarget()
                .pointAt(util.vector().topOf(1, 2, 1));
        scene.idle(90);

        scene.overlay().chaseBoundingBoxOutline(PonderPalette.RED, "worldshaper_clear", previewBounds, 55);
        // The layer is hidden first and set to air 15 ticks later, so its hide animation plays on
        // the placed blocks.
        scene.world().hideSection(placedBlocks, Direction.UP);
        scene.idle(15);
        scene.world().setBlocks(placedBlocks, Blocks.f_50016_.m_49966_(), false);

        Vec3 dropPos = util.vector().of(2.5, 1.5, 0.5);
        // A stack of 9 of the same block matches the nine blocks just cleared from placedBlocks.
        scene.world().createItemEntity(dropPos, util.vector().of(0, 0.05, 0), new ItemStack(Blocks.f_152504_, 9));
        scene.overlay().showText(90)
                .colored(PonderPalette.RED)
                .text("Clear mode uses normal loot tables and drops items at the player when Drops is ON.")
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(dropPos);
        scene.idle(100);

        scene.overlay().showText(85)
                .text("Use the Drops button to turn clear drops off. Blacklisted blocks, air and fluids are skipped.")
                .placeNearTarget()
                .pointAt(util.vector().of(3.8, 2.2, 2.5));
        scene.idle(95);

        // The same layer is put back to stand for an undo of the clear.
        scene.world().setBlocks(placedBlocks, Blocks.f_152504_.m_49966_(), false);
        scene.world().showSection(placedBlocks, Direction.DOWN);
        scene.overlay().showText(95)
                .colored(PonderPalette.GREEN)
                .text("The Undo button restores the last Worldshaper action. Press it repeatedly to step backward through history.")
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().centerOf(2, 2, 2));
        scene.idle(105);

        // Shows only the held item beside the corner, with no click, unlike the earlier controls.
        scene.overlay().showControls(util.vector().of(0.6, 2.4, 0.6), Pointing.RIGHT, 45)
                .withItem(new ItemStack(Items.f_42690_));
        scene.overlay().showText(85)
                .text("Enchantments from books can be applied. Silk Touch and Fortune affect clear drops when Minecraft loot allows it.")
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(util.vector().of(0.6, 2.4, 0.6));
        scene.idle(95);
    }
}
