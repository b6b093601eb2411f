// Stand-in for the host (Minecraft), stubs/: a level (dimension) and its key.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Level {
	/** The overworld. */
	public static final ResourceKey<Level> f_46428_ = key("overworld");
	/** The nether. */
	public static final ResourceKey<Level> f_46429_ = key("the_nether");

	private final ResourceKey<Level> dimension;

	public Level(ResourceKey<Level> dimension) {
		this.dimension = dimension;
	}

	private static ResourceKey<Level> key(String name) {
		return new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation(name));
	}

	/** This level's key. */
	public ResourceKey<Level> m_46472_() {
		return dimension;
	}
}
