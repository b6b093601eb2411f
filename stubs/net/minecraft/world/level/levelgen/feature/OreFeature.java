// Stand-in for the host (Minecraft), stubs/: the ore feature. Its vein is its own: up to size blocks, each at a
// random offset of at most REACH on every axis from the origin, set only where the rule test accepts the block there.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class OreFeature extends Feature<OreConfiguration> {
	public static final int REACH = 2;

	public OreFeature(Codec<OreConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel level = context.m_159774_();
		Random random = context.random();
		OreConfiguration config = context.config();
		boolean placed = false;
		for (int i = 0; i < config.size(); i++) {
			BlockPos pos = context.origin().offset(offset(random), offset(random), offset(random));
			if (config.target().m_7715_(level.getBlockState(pos), random)) {
				level.setBlock(pos, config.state());
				placed = true;
			}
		}
		return placed;
	}

	private static int offset(Random random) {
		return random.nextInt(2 * REACH + 1) - REACH;
	}
}
