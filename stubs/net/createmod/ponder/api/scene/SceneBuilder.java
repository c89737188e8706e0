package net.createmod.ponder.api.scene;

import java.util.*;

import net.createmod.catnip.math.*;
import net.createmod.ponder.api.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

/**
 * Ponder stand-in: records each step at its tick (idle moves the clock on) and keeps the scene's
 * blocks, item entities and shown positions. world() and overlay() give the builder itself.
 */
public class SceneBuilder {
    public final List<Step> steps = new ArrayList<>();
    public final Level level = new Level();
    public final Set<BlockPos> shown = new HashSet<>();
    public String id, title;
    public int tick;
    private int basePlateX, basePlateZ, basePlateSize;

    public record Step(int tick, String kind, Map<String, Object> details) {
    }

    private Element step(String kind) {
        Element element = new Element();
        steps.add(new Step(tick, kind, element.details));
        return element;
    }

    Selection basePlateLayer(int y) {
        return new Selection(new BlockPos(basePlateX, y, basePlateZ), new BlockPos(basePlateX + basePlateSize - 1, y, basePlateZ + basePlateSize - 1));
    }

    public void title(String id, String title) { this.id = id; this.title = title; }

    public void configureBasePlate(int xOffset, int zOffset, int size) { basePlateX = xOffset; basePlateZ = zOffset; basePlateSize = size; }

    public void scaleSceneView(float factor) { step("scale").put("factor", factor); }
    public void idle(int ticks) { tick += ticks; }
    public SceneBuilder world() { return this; }
    public SceneBuilder overlay() { return this; }

    public void showBasePlate() { shown.addAll(basePlateLayer(0).positions()); step("show base plate"); }

    /**
     * fadeInDirection is ignored here, while Ponder animates the section in from that side.
     */
    public void showSection(Selection selection, Direction fadeInDirection) {
        shown.addAll(selection.positions());
        step("show section").put("blocks", selection);
    }

    public void hideSection(Selection selection, Direction fadeOutDirection) {
        shown.removeAll(selection.positions());
        step("hide section").put("blocks", selection);
    }

    /**
     * spawnParticles is ignored here; Ponder spawns block particles at the changed positions when
     * it is true.
     */
    public void setBlocks(Selection selection, BlockState state, boolean spawnParticles) {
        selection.positions().forEach(pos -> level.m_7731_(pos, state, 3));
        step("set blocks").put("blocks", selection).put("state", state);
    }

    /**
     * motion is ignored here, while Ponder gives the new item entity that velocity.
     */
    public void createItemEntity(Vec3 location, Vec3 motion, ItemStack stack) {
        new ItemEntity(level, location.x(), location.y(), location.z(), stack);
        step("item entity").put("stack", stack).put("at", location);
    }

    public Element showControls(Vec3 sceneSpace, Pointing direction, int duration) {
        return step("controls").put("duration", duration).put("at", sceneSpace).put("pointing", direction);
    }

    public Element showText(int duration) { return step("text").put("duration", duration); }

    /**
     * slot is ignored here; Ponder keys the outline by slot, so a later call with the same slot
     * moves the existing outline.
     */
    public void chaseBoundingBoxOutline(PonderPalette colour, Object slot, AABB box, int duration) {
        step("outline").put("duration", duration).put("colour", colour).put("box", box);
    }

    public static class Element {
        private final Map<String, Object> details = new LinkedHashMap<>();

        private Element put(String key, Object value) { details.put(key, value); return this; }

        public Element leftClick() { return put("click", "left"); }
        public Element rightClick() { return put("click", "right"); }
        public Element whileSneaking() { return put("sneaking", true); }
        public Element withItem(ItemStack stack) { return put("item", stack); }
        public Element text(String text) { return put("text", text); }
        public Element colored(PonderPalette colour) { return put("colour", colour); }
        public Element attachKeyFrame() { return put("key frame", true); }
        public Element placeNearTarget() { return put("near target", true); }
        public Element pointAt(Vec3 target) { return put("points at", target); }
    }
}
