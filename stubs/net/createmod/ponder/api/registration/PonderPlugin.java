package net.createmod.ponder.api.registration;

import net.minecraft.resources.ResourceLocation;

/** Ponder stand-in: what a mod hands to Ponder to register its tags and storyboards. */
public interface PonderPlugin {
    String getModId();

    void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper);

    void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper);
}
