package net.createmod.ponder.api.registration;

import java.util.ArrayList;
import java.util.List;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** Ponder stand-in: registers a plugin's tags in the Ponder index, and the components each lists. */
public class PonderTagRegistrationHelper<T> {
    public Tag registerTag(T id) { return new Tag(id); }
    public List<Object> addToTag(T id) { return PonderIndex.TAG_COMPONENTS.computeIfAbsent(id, key -> new ArrayList<>()); }

    public static class Tag {
        public final Object id;
        public boolean inIndex;
        public Item icon;
        public String title, description;

        Tag(Object id) { this.id = id; }

        public Tag addToIndex() {
            inIndex = true;
            return this;
        }

        public Tag item(ItemLike item, boolean useAsIcon, boolean useAsMainItem) {
            icon = useAsIcon ? item.m_5456_() : icon;
            return this;
        }

        public Tag title(String title) {
            this.title = title;
            return this;
        }

        public Tag description(String description) {
            this.description = description;
            return this;
        }

        public void register() { PonderIndex.TAGS.put(id, this); }
    }
}
