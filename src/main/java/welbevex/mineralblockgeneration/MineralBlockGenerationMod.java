/*
 * Mod entry point, built once by the loader: the example host constructs the @Mod class whose
 * value matches modId in mods.toml. The constructor only hands four deferred registers to the mod
 * event bus, and nothing is registered until that bus later posts its registry events.
 */
package welbevex.mineralblockgeneration;

import welbevex.mineralblockgeneration.init.MineralBlockGenerationModBlocks;
import welbevex.mineralblockgeneration.init.MineralBlockGenerationModFeatures;
import welbevex.mineralblockgeneration.init.MineralBlockGenerationModItems;
import welbevex.mineralblockgeneration.init.MineralBlockGenerationModTabs;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("mineral_block_generation")
public class MineralBlockGenerationMod {
	public MineralBlockGenerationMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		MineralBlockGenerationModBlocks.REGISTRY.register(bus);
		MineralBlockGenerationModItems.REGISTRY.register(bus);
		MineralBlockGenerationModFeatures.REGISTRY.register(bus);
		MineralBlockGenerationModTabs.REGISTRY.register(bus);
	}
}
