// Stand-in for the host (Minecraft), stubs/: where and how a feature is asked to place.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

public record FeaturePlaceContext<FC>(WorldGenLevel level, Random random, BlockPos origin, FC config) {
	/** The WorldGenLevel. */
	public WorldGenLevel m_159774_() {
		return level;
	}
}
