/*
 * Defines an ore feature that places the mod's NETHER_UNDERGROUND_GOLD_BLOCK block state with vein
 * size 10, but only in the dimension whose key is Level.f_46429_. feature() creates the instance
 * and fills the three static holders, which the features init class reads through placedFeature
 * when biomes load; until feature() runs they are null. Because GENERATE_BIOMES is null, the
 * placed feature is offered to every biome. The dimension check in the place override and the rule
 * test, which lets only Blocks.f_50134_ be replaced, are what confine where blocks appear.
 */
package welbevex.mineralblockgeneration.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import welbevex.mineralblockgeneration.init.MineralBlockGenerationModBlocks;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class NetherUndergroundGoldBlockFeature extends OreFeature {
	public static NetherUndergroundGoldBlockFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	public static Feature<?> feature() {
		FEATURE = new NetherUndergroundGoldBlockFeature();
		// Builds the configured feature from the shared rule-test singleton, the state given by
		// the registered block's m_49966_, and vein size 10. The block's get() requires block
		// registration to have finished before this runs.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("mineral_block_generation:nether_underground_gold_block", FEATURE,
				new OreConfiguration(NetherUndergroundGoldBlockFeature.NetherUndergroundGoldBlockFeatureRuleTest.INSTANCE, MineralBlockGenerationModBlocks.NETHER_UNDERGROUND_GOLD_BLOCK.get().m_49966_(),
						10));
		// Placement chain, applied in list order: CountPlacement asks for 2 attempts per chunk,
		// InSquarePlacement spreads each attempt across the chunk's x and z, HeightRangePlacement
		// picks a height between anchors 0 and 128, and BiomeFilter drops positions whose biome
		// doesn't carry this feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("mineral_block_generation:nether_underground_gold_block", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(2), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(128)), BiomeFilter.m_191561_()));
		return FEATURE;
	}
	public static Holder<PlacedFeature> placedFeature() {	return PLACED_FEATURE; }

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Instance field holding one dimension key; place compares the generating level's key against
	 * it.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

	public NetherUndergroundGoldBlockFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Overrides OreFeature's place. The key reached through m_6018_().m_46472_() on the context's
	 * level must be in generate_dimensions; otherwise it returns false without touching any
	 * blocks. When the key matches, OreFeature does the vein placement.
	 */
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (this.generate_dimensions.contains(world.m_6018_().m_46472_()))
			return super.m_142674_(context);
		return false;
	}

	/**
	 * Singleton rule test that matches by block only, ignoring state properties and the Random
	 * argument. It subscribes on the mod bus so its type gets registered during common setup.
	 */
	@net.minecraftforge.fml.common.Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class NetherUndergroundGoldBlockFeatureRuleTest extends RuleTest {
		static final NetherUndergroundGoldBlockFeatureRuleTest INSTANCE = new NetherUndergroundGoldBlockFeatureRuleTest();
		/**
		 * Codec.unit carries no data: decoding always yields INSTANCE, so every serialized copy is
		 * the same object.
		 */
		private static final Codec<NetherUndergroundGoldBlockFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<NetherUndergroundGoldBlockFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH under the _match id. m_7319_ returns that same object, so the
			// type the test reports is the one registered.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("mineral_block_generation:nether_underground_gold_block_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * Builds the one-entry base list on the first call and keeps it, since INSTANCE is shared
		 * by every vein. The result is whether the block of blockAt, read through m_60734_, is in
		 * that list.
		 */
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null) {
				base_blocks = List.of(Blocks.f_50134_);
			}
			return base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
