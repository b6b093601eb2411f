/*
 * Declares twelve blocks in one deferred register under the mod's namespace: an icon block plus
 * one block per ore feature. All of them are built by the same helper, with identical properties
 * from one material. The RegistryObject fields are only handles. The blocks are created when the
 * bus posts block registration, after the mod class has attached the register.
 */
package welbevex.mineralblockgeneration.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MineralBlockGenerationModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "mineral_block_generation");
	public static final RegistryObject<Block> MBG_ICON = register("mbg_icon");
	public static final RegistryObject<Block> UNDERGROUND_REDSTONE_BLOCK = register("underground_redstone_block");
	public static final RegistryObject<Block> UNDERGROUND_DIAMOND_BLOCK = register("underground_diamond_block");
	public static final RegistryObject<Block> UNDERGROUND_IRON_BLOCK = register("underground_iron_block");
	public static final RegistryObject<Block> UNDERGROUND_COPPER_BLOCK = register("underground_copper_block");
	public static final RegistryObject<Block> UNDERGROUND_LAPIS_BLOCK = register("underground_lapis_block");
	public static final RegistryObject<Block> UNDERGROUND_NETHERITE_BLOCK = register("underground_netherite_block");
	public static final RegistryObject<Block> UNDERGROUND_QUARTZ_BLOCK = register("underground_quartz_block");
	public static final RegistryObject<Block> NETHER_UNDERGROUND_GOLD_BLOCK = register("nether_underground_gold_block");
	public static final RegistryObject<Block> UNDERGROUND_EMERALD_ORE = register("underground_emerald_ore");
	public static final RegistryObject<Block> UNDERGROUND_COAL_ORE = register("underground_coal_ore");
	public static final RegistryObject<Block> UNDERGROUND_GOLD_BLOCK = register("underground_gold_block");

	/**
	 * The supplier runs later, at block registration, so each id gets its own new Block. A
	 * returned handle must not be read with get() before that event.
	 */
	private static RegistryObject<Block> register(String registryname) {
		return REGISTRY.register(registryname, () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
	}
}
