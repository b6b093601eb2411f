// Stand-in for the host (Minecraft), stubs/: a kind of feature. Its codec serves saving, which this stand-in does not do.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

public abstract class Feature<FC> {
	public Feature(Codec<FC> codec) {
	}

	/** Places the feature; true if it changed anything. */
	public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
