/*
 * Registers this mod's content with the Create ponder API: one storyboard for the smart
 * worldshaper, built by WorldshaperUtilitiesPonderScenes.worldshaperBasics, and an indexed tag
 * that groups it. Both register methods use the two resource locations, so the scene, the tag and
 * the tag entry all refer to the same ids.
 */
package com.quavovik.worldshaperutilities;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public class WorldshaperUtilitiesPonderPlugin implements PonderPlugin {
    static final ResourceLocation WORLDSHAPER_UTILITIES = WorldshaperUtilities.asResource("worldshaper_utilities");
    static final ResourceLocation SMART_WORLDSHAPER = WorldshaperUtilities.asResource("smart_worldshaper");

    @Override
    public String getModId() {
        return WorldshaperUtilities.MOD_ID;
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        // The storyboard path names the scene's structure resource, and the final argument files
        // the scene under the mod's tag.
        helper.addStoryBoard(
                SMART_WORLDSHAPER,
                "worldshaper/basics",
                WorldshaperUtilitiesPonderScenes::worldshaperBasics,
                WORLDSHAPER_UTILITIES
        );
    }

    @Override
    public void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper) {
        helper.registerTag(WORLDSHAPER_UTILITIES)
                .addToIndex()
                .item(WorldshaperUtilitiesItems.SMART_WORLDSHAPER.get(), true, false)
                .title("Worldshaper Utilities")
                .description("Enhanced Create-style shaping tools with survival-safe block handling")
                .register();

        // Adds the smart worldshaper id to the tag registered just above, so it is listed under
        // that tag.
        helper.addToTag(WORLDSHAPER_UTILITIES)
                .add(SMART_WORLDSHAPER);
    }
}
