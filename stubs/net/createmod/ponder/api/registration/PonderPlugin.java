package net.createmod.ponder.api.registration;

import net.minecraft.resources.*;

/** Ponder stand-in: registers a mod's tags and storyboards. */
public interface PonderPlugin {
    String getModId();

    void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper);

    void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper);
}
