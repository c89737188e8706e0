/*
 * Forge's entry point for the mod. Its constructor attaches the item register to the mod event bus
 * and, on the client only, hands the Ponder plugin to PonderIndex; asResource builds ids under the
 * mod id.
 */
package com.quavovik.worldshaperutilities;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The mod's entry point. Forge constructs it when the mod loads.
 */
@Mod(WorldshaperUtilities.MOD_ID)
public class WorldshaperUtilities {
    public static final String MOD_ID = "smart_worldshaper";

    public WorldshaperUtilities() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Without this call SMART_WORLDSHAPER stays empty and its get() throws, which
        // WorldshaperUtilitiesTest checks before loading.
        WorldshaperUtilitiesItems.ITEMS.register(modEventBus);

        // Ponder runs on the client only.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            PonderIndex.addPlugin(new WorldshaperUtilitiesPonderPlugin());
        }
    }

    public static ResourceLocation asResource(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
