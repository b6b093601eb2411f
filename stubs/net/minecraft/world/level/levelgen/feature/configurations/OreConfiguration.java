// Stand-in for the host (Minecraft), stubs/: an ore vein's configuration: which blocks it may replace, with what, how many.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public record OreConfiguration(RuleTest target, BlockState state, int size) {
	/** Its codec. It serves saving and loading, which this stand-in does not do. */
	public static final Codec<OreConfiguration> f_67837_ = input -> {
		throw new UnsupportedOperationException("the stand-in does not read ore configurations");
	};
}
