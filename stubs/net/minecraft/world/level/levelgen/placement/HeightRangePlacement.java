// Stand-in for the host (Minecraft), stubs/: picks a position's height.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public final class HeightRangePlacement {
	/** Height from bottom to top, triangular: the sum of two uniform parts, most likely in the middle. */
	public static PlacementModifier m_191692_(VerticalAnchor bottom, VerticalAnchor top) {
		int span = top.y() - bottom.y();
		return (random, pos) -> Stream.of(new BlockPos(pos.x(), bottom.y() + random.nextInt(span / 2 + 1) + random.nextInt(span - span / 2 + 1), pos.z()));
	}

	/** Height from bottom to top, uniform. */
	public static PlacementModifier m_191680_(VerticalAnchor bottom, VerticalAnchor top) {
		return (random, pos) -> Stream.of(new BlockPos(pos.x(), bottom.y() + random.nextInt(top.y() - bottom.y() + 1), pos.z()));
	}
}
