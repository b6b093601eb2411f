// Stand-in for the host (Minecraft), stubs/: repeats a position.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

public final class CountPlacement {
	/** n attempts. */
	public static PlacementModifier m_191628_(int count) {
		return (random, pos) -> Stream.generate(() -> pos).limit(count);
	}
}
