// Stand-in for the host (Minecraft), stubs/: the biome check, which the biome's feature list already made.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

public final class BiomeFilter {
	/** Keeps the position. */
	public static PlacementModifier m_191561_() {
		return (random, pos) -> Stream.of(pos);
	}
}
