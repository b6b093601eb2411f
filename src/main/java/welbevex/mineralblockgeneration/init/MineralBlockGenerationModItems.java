/*
 * Mirrors the block list as block items in a second deferred register, with the same namespace and
 * the same twelve paths, so each item id equals its block's id. Each item's supplier resolves its
 * block handle only when item registration runs, which the host posts after block registration.
 * The test then checks that each item wraps exactly the registered block.
 */
package welbevex.mineralblockgeneration.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One block item per block, under the block's path; the creative tab lists them through each block.
 */
public class MineralBlockGenerationModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "mineral_block_generation");
	/**
	 * The icon item exists so the tab can show it. The test expects the tab to use it as its icon
	 * while listing only the eleven feature items.
	 */
	public static final RegistryObject<Item> MBG_ICON = block("mbg_icon", MineralBlockGenerationModBlocks.MBG_ICON);
	public static final RegistryObject<Item> UNDERGROUND_REDSTONE_BLOCK = block("underground_redstone_block", MineralBlockGenerationModBlocks.UNDERGROUND_REDSTONE_BLOCK);
	public static final RegistryObject<Item> UNDERGROUND_DIAMOND_BLOCK = block("underground_diamond_block", MineralBlockGenerationModBlocks.UNDERGROUND_DIAMOND_BLOCK);
	public static final RegistryObject<Item> UNDERGROUND_IRON_BLOCK = block("underground_iron_block", MineralBlockGenerationModBlocks.UNDERGROUND_IRON_BLOCK);
	public static final RegistryObject<Item> UNDERGROUND_COPPER_BLOCK = block("underground_copper_block", MineralBlockGenerationModBlocks.UNDERGROUND_COPPER_BLOCK);
	public static final RegistryObject<Item> UNDERGROUND_LAPIS_BLOCK = block("underground_lapis_block", MineralBlockGenerationModBlocks.UNDERGROUND_LAPIS_BLOCK);
	public static final RegistryObject<Item> UNDERGROUND_NETHERITE_BLOCK = block("underground_netherite_block", MineralBlockGenerationModBlocks.UNDERGROUND_NETHERITE_BLOCK);
	public static final RegistryObject<Item> UNDERGROUND_QUARTZ_BLOCK = block("underground_quartz_block", MineralBlockGenerationModBlocks.UNDERGROUND_QUARTZ_BLOCK);
	public static final RegistryObject<Item> NETHER_UNDERGROUND_GOLD_BLOCK = block("nether_underground_gold_block", MineralBlockGenerationModBlocks.NETHER_UNDERGROUND_GOLD_BLOCK);
	public static final RegistryObject<Item> UNDERGROUND_EMERALD_ORE = block("underground_emerald_ore", MineralBlockGenerationModBlocks.UNDERGROUND_EMERALD_ORE);
	public static final RegistryObject<Item> UNDERGROUND_COAL_ORE = block("underground_coal_ore", MineralBlockGenerationModBlocks.UNDERGROUND_COAL_ORE);
	public static final RegistryObject<Item> UNDERGROUND_GOLD_BLOCK = block("underground_gold_block", MineralBlockGenerationModBlocks.UNDERGROUND_GOLD_BLOCK);

	/**
	 * The block is read inside the supplier, not when this field is initialised, because the block
	 * handle is empty until block registration has run. An item resolved before its block would
	 * fail at get().
	 */
	private static RegistryObject<Item> block(String registryname, RegistryObject<Block> block) {
		return REGISTRY.register(registryname, () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
