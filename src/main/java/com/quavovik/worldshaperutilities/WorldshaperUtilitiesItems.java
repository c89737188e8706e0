/*
 * Declares the mod's item register and its one item, a plain Item with default properties, filed
 * under the id smart_worldshaper:smart_worldshaper.
 */
package com.quavovik.worldshaperutilities;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WorldshaperUtilitiesItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, WorldshaperUtilities.MOD_ID);

    public static final RegistryObject<Item> SMART_WORLDSHAPER = ITEMS.register("smart_worldshaper", () -> new Item(new Item.Properties()));
}
