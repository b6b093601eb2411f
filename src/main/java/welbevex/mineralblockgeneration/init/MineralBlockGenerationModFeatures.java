/*
 * Collects the mod's ore features in one place: each static field hands a feature supplier to a
 * DeferredRegister under the "mineral_block_generation" namespace and also records how that
 * feature's placed form should be added to biomes. When a biome loads, the recorded entries are
 * checked against it and the matching placed features are appended to the biome's generation
 * settings. The placed-feature holders are read through suppliers only at that moment, because
 * each is created inside the feature class's feature() method, which runs when the deferred
 * register builds the feature. Static initialisation order matters here: the registration list
 * must exist before the field initialisers call register.
 */
package welbevex.mineralblockgeneration.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import welbevex.mineralblockgeneration.world.features.ores.NetherUndergroundGoldBlockFeature;
import welbevex.mineralblockgeneration.world.features.ores.UndergroundCoalOreFeature;
import welbevex.mineralblockgeneration.world.features.ores.UndergroundCopperBlockFeature;
import welbevex.mineralblockgeneration.world.features.ores.UndergroundDiamondBlockFeature;
import welbevex.mineralblockgeneration.world.features.ores.UndergroundEmeraldOreFeature;
import welbevex.mineralblockgeneration.world.features.ores.UndergroundGoldBlockFeature;
import welbevex.mineralblockgeneration.world.features.ores.UndergroundIronBlockFeature;
import welbevex.mineralblockgeneration.world.features.ores.UndergroundLapisBlockFeature;
import welbevex.mineralblockgeneration.world.features.ores.UndergroundNetheriteBlockFeature;
import welbevex.mineralblockgeneration.world.features.ores.UndergroundQuartzBlockFeature;
import welbevex.mineralblockgeneration.world.features.ores.UndergroundRedstoneBlockFeature;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber
public class MineralBlockGenerationModFeatures {
	/**
	 * Holds the suppliers from every register call; nothing is built until this register fires its
	 * own registration, which is when each feature() runs and fills its class's static holders.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "mineral_block_generation");

	/**
	 * Runs on the Forge bus named by the class-level subscriber annotation. Walks the registration
	 * list in insertion order, so placed features within a step are appended in field order,
	 * redstone first and gold last. It relies on feature registration having already run, since
	 * before that each placedFeature.get() yields null.
	 */
	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
		for (FeatureRegistration registration : FEATURE_REGISTRATIONS) {
			// A null biome set means every biome; otherwise only biomes whose name is in the set
			// qualify. Only the emerald entry passes a set; the others reach all biomes, and each
			// feature's place method does the dimension filtering.
			if (registration.biomes == null || registration.biomes.contains(event.getName())) {
				// getFeatures(stage) gives the list for that decoration step; every entry in this
				// class uses UNDERGROUND_ORES, so all of them land in the same list.
				event.getGeneration().getFeatures(registration.stage).add(registration.placedFeature.get());
			}
		}
	}

	/**
	 * One biome-injection rule per feature. The holder is wrapped in a supplier so it is fetched
	 * late; reading PLACED_FEATURE directly while these fields initialise would capture null,
	 * because no feature() has run yet.
	 */
	private record FeatureRegistration(GenerationStep.Decoration stage, Set<ResourceLocation> biomes,
									   Supplier<Holder<PlacedFeature>> placedFeature) {
	}

	/**
	 * Filled only by register during static initialisation. It is declared above the feature
	 * fields because initialisers run in textual order, and register would otherwise add to a null
	 * list.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();

	/**
	 * Adds the biome rule before registering, so the list order matches field order. The returned
	 * RegistryObject resolves to the feature only after registration has run.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature, FeatureRegistration featureRegistration) {
		FEATURE_REGISTRATIONS.add(featureRegistration);
		return REGISTRY.register(registryname, feature);
	}

	/**
	 * Each field below follows the same pattern: the feature class's feature method builds the
	 * feature and its holders, GENERATE_BIOMES supplies the biome filter, and placedFeature is
	 * read later, at biome load.
	 */
	public static final RegistryObject<Feature<?>> UNDERGROUND_REDSTONE_BLOCK = register("underground_redstone_block", UndergroundRedstoneBlockFeature::feature,
			new FeatureRegistration(
					GenerationStep.Decoration.UNDERGROUND_ORES, UndergroundRedstoneBlockFeature.GENERATE_BIOMES, UndergroundRedstoneBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> UNDERGROUND_DIAMOND_BLOCK = register("underground_diamond_block", UndergroundDiamondBlockFeature::feature,
			new FeatureRegistration(
					GenerationStep.Decoration.UNDERGROUND_ORES, UndergroundDiamondBlockFeature.GENERATE_BIOMES, UndergroundDiamondBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> UNDERGROUND_IRON_BLOCK = register("underground_iron_block", UndergroundIronBlockFeature::feature,
			new FeatureRegistration(
					GenerationStep.Decoration.UNDERGROUND_ORES, UndergroundIronBlockFeature.GENERATE_BIOMES, UndergroundIronBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> UNDERGROUND_COPPER_BLOCK = register("underground_copper_block", UndergroundCopperBlockFeature::feature,
			new FeatureRegistration(
					GenerationStep.Decoration.UNDERGROUND_ORES, UndergroundCopperBlockFeature.GENERATE_BIOMES, UndergroundCopperBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> UNDERGROUND_LAPIS_BLOCK = register("underground_lapis_block", UndergroundLapisBlockFeature::feature,
			new FeatureRegistration(
					GenerationStep.Decoration.UNDERGROUND_ORES, UndergroundLapisBlockFeature.GENERATE_BIOMES, UndergroundLapisBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> UNDERGROUND_NETHERITE_BLOCK = register("underground_netherite_block", UndergroundNetheriteBlockFeature::feature,
			new FeatureRegistration(
					GenerationStep.Decoration.UNDERGROUND_ORES, UndergroundNetheriteBlockFeature.GENERATE_BIOMES, UndergroundNetheriteBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> UNDERGROUND_QUARTZ_BLOCK = register("underground_quartz_block", UndergroundQuartzBlockFeature::feature,
			new FeatureRegistration(
					GenerationStep.Decoration.UNDERGROUND_ORES, UndergroundQuartzBlockFeature.GENERATE_BIOMES, UndergroundQuartzBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> NETHER_UNDERGROUND_GOLD_BLOCK = register("nether_underground_gold_block",
			NetherUndergroundGoldBlockFeature::feature, new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES,
					NetherUndergroundGoldBlockFeature.GENERATE_BIOMES, NetherUndergroundGoldBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> UNDERGROUND_EMERALD_ORE = register("underground_emerald_ore", UndergroundEmeraldOreFeature::feature,
			new FeatureRegistration(
					GenerationStep.Decoration.UNDERGROUND_ORES, UndergroundEmeraldOreFeature.GENERATE_BIOMES, UndergroundEmeraldOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> UNDERGROUND_COAL_ORE = register("underground_coal_ore", UndergroundCoalOreFeature::feature,
			new FeatureRegistration(
					GenerationStep.Decoration.UNDERGROUND_ORES, UndergroundCoalOreFeature.GENERATE_BIOMES, UndergroundCoalOreFeature::placedFeature));
	/**
	 * Last entry, so its placed feature is appended after all the others in each biome's
	 * UNDERGROUND_ORES step.
	 */
	public static final RegistryObject<Feature<?>> UNDERGROUND_GOLD_BLOCK = register("underground_gold_block", UndergroundGoldBlockFeature::feature,
			new FeatureRegistration(
					GenerationStep.Decoration.UNDERGROUND_ORES, UndergroundGoldBlockFeature.GENERATE_BIOMES, UndergroundGoldBlockFeature::placedFeature));
}
