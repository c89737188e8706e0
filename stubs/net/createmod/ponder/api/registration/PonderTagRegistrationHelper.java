package net.createmod.ponder.api.registration;

import java.util.*;

import net.createmod.ponder.foundation.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

/** Ponder stand-in: puts a plugin's tags, and what each lists, in the index. */
public class PonderTagRegistrationHelper<T> {
    public Tag registerTag(T id) { return new Tag(id); }
    public List<Object> addToTag(T id) { return PonderIndex.TAG_COMPONENTS.computeIfAbsent(id, key -> new ArrayList<>()); }

    public static class Tag {
        public final Object id;
        public boolean inIndex;
        public Item icon;
        public String title, description;

        Tag(Object id) { this.id = id; }

        public Tag addToIndex() { inIndex = true; return this; }
        /**
         * useAsMainItem is ignored in this stub, whereas Ponder also records the item as the tag's
         * main item.
         */
        public Tag item(ItemLike item, boolean useAsIcon, boolean useAsMainItem) { icon = useAsIcon ? item.m_5456_() : icon; return this; }
        public Tag title(String title) { this.title = title; return this; }
        public Tag description(String description) { this.description = description; return this; }
        public void register() { PonderIndex.TAGS.put(id, this); }
    }
}
