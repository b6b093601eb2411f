// Stand-in for the host (Minecraft), stubs/: the few vanilla blocks the mod and its terrain use.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public final class Blocks {
	public static final Block AIR = register("air", Material.AIR);
	/** Stone. */
	public static final Block f_50069_ = register("stone", Material.f_76278_);
	/** Deepslate. */
	public static final Block f_152550_ = register("deepslate", Material.f_76278_);
	/** Netherrack. */
	public static final Block f_50134_ = register("netherrack", Material.f_76278_);

	private static Block register(String id, Material material) {
		return Registry.m_122965_(Registry.BLOCK, new ResourceLocation(id), new Block(BlockBehaviour.Properties.m_60939_(material)));
	}
}
