package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/** Minecraft stand-in: the vanilla blocks the project names. */
public class Blocks {
    public static final Block f_50016_ = register("air", new Block(false, false, false));
    public static final Block f_152504_ = register("copper_block", new Block(true, true, false));

    private static Block register(String name, Block block) {
        // Registers the item only, never the block.
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), block.m_5456_());
        return block;
    }
}
