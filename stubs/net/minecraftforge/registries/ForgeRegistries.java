// Stand-in for the host (Forge), stubs/: the registries mods add to.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class ForgeRegistries {
	public static final Registry<Block> BLOCKS = Registry.BLOCK;
	public static final Registry<Item> ITEMS = Registry.ITEM;
	public static final Registry<Feature<?>> FEATURES = Registry.FEATURE;
}
