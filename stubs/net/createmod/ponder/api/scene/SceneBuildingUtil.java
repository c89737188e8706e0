package net.createmod.ponder.api.scene;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

/** Ponder stand-in: selections, positions and points; select(), grid() and vector() give the util itself. */
public class SceneBuildingUtil {
    private final SceneBuilder scene;

    public SceneBuildingUtil(SceneBuilder scene) { this.scene = scene; }

    /**
     * Ponder returns separate selection, position and vector utilities from these three methods,
     * not one shared object.
     */
    public SceneBuildingUtil select() { return this; }
    public SceneBuildingUtil grid() { return this; }
    public SceneBuildingUtil vector() { return this; }

    public Selection fromTo(int x1, int y1, int z1, int x2, int y2, int z2) { return new Selection(at(x1, y1, z1), at(x2, y2, z2)); }
    public Selection layer(int y) { return scene.basePlateLayer(y); }
    public BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
    public Vec3 of(double x, double y, double z) { return new Vec3(x, y, z); }
    public Vec3 centerOf(int x, int y, int z) { return of(x + 0.5, y + 0.5, z + 0.5); }
    public Vec3 topOf(int x, int y, int z) { return of(x + 0.5, y + 1, z + 0.5); }
    public Vec3 topOf(BlockPos pos) { return topOf(pos.x(), pos.y(), pos.z()); }

    public Vec3 blockSurface(BlockPos pos, Direction face) {
        return of(pos.x() + 0.5 + face.stepX * 0.5, pos.y() + 0.5 + face.stepY * 0.5, pos.z() + 0.5 + face.stepZ * 0.5);
    }
}
