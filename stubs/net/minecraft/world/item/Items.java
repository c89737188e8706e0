package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/** Minecraft stand-in: the vanilla items the project names. */
public class Items {
    public static final Item f_42690_ = new Item(new Item.Properties().m_41487_(1));

    static {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "enchanted_book"), f_42690_);
    }
}
