package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

/** Minecraft stand-in: block states (air where unset), their block entities, and entities. */
public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Sets the state with a new block entity where it has one. False when the position held it already. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // flags is ignored; in Minecraft it picks neighbour updates and client sync.
        if (m_8055_(pos).equals(state)) {
            return false;
        }
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_155947_()) {
            blockEntities.put(pos, new BlockEntity());
        }
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        // Matches entity positions, not bounding boxes as Minecraft does.
        return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> area.contains(entity.position) && filter.test(entity)).toList();
    }
}
