package net.minecraftforge.registries;

/** Forge stand-in: the game's registries the project uses. */
public class ForgeRegistries {
    public static final ForgeRegistry<net.minecraft.world.item.Item> ITEMS = new ForgeRegistry<>();
}
