// Stand-in for the host (Minecraft), stubs/: spreads a position over its chunk.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

public final class InSquarePlacement {
	/** Random x and z inside the chunk. */
	public static PlacementModifier m_191715_() {
		return (random, pos) -> Stream.of(pos.offset(random.nextInt(16), 0, random.nextInt(16)));
	}
}
