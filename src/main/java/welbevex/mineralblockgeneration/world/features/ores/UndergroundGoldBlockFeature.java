/*
 * Generates veins of the mod's underground gold block by extending OreFeature, with a vein size of
 * 9. The static feature() builds the feature, its configuration and its placement in that order
 * and stores them for placedFeature() to return. When a chunk is decorated, the placement override
 * turns away any level outside one dimension key before OreFeature runs. The nested rule test
 * limits which existing blocks the vein may replace; its type is registered on the mod bus during
 * common setup.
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

public class UndergroundGoldBlockFeature extends OreFeature {
	/**
	 * Null until feature() assigns them; every later call swaps in new instances.
	 */
	public static UndergroundGoldBlockFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new UndergroundGoldBlockFeature();
		// The configuration uses the nested rule, the default state from m_49966_() of the mod
		// block, and vein size 9.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("mineral_block_generation:underground_gold_block",
				FEATURE, new OreConfiguration(UndergroundGoldBlockFeatureRuleTest.INSTANCE,
						MineralBlockGenerationModBlocks.UNDERGROUND_GOLD_BLOCK.get().m_49966_(), 9));
		// This gives 10 tries per chunk from CountPlacement, each shifted horizontally by
		// InSquarePlacement. HeightRangePlacement sets a height between anchors built from -16 and
		// 110, and BiomeFilter keeps only tries in biomes carrying this feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("mineral_block_generation:underground_gold_block",
				CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-16), VerticalAnchor.m_158922_(110)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Returns null when feature() has not yet been called.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * The placement override lets through only the level key held in this single-entry set.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public UndergroundGoldBlockFeature() {
		super(OreConfiguration.f_67837_);
	}

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (!this.generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class UndergroundGoldBlockFeatureRuleTest extends RuleTest {
		static final UndergroundGoldBlockFeatureRuleTest INSTANCE = new UndergroundGoldBlockFeatureRuleTest();
		/**
		 * Decoding always yields INSTANCE because a unit codec carries no fields.
		 */
		private static final Codec<UndergroundGoldBlockFeatureRuleTest> CODEC = Codec
				.unit(() -> INSTANCE);
		private static final RuleTestType<UndergroundGoldBlockFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Puts CUSTOM_MATCH into Registry.f_122861_ under the _match id so that the value
			// returned by m_7319_ is a named, registered type.
			Registry.m_122965_(Registry.f_122861_,
					new ResourceLocation("mineral_block_generation:underground_gold_block_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * Builds the two-block list once, on first use. A position is replaceable only if its
		 * block is Blocks.f_50069_ or Blocks.f_152550_; anything else stays unchanged.
		 */
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (this.base_blocks == null)
				this.base_blocks = List.of(Blocks.f_50069_, Blocks.f_152550_);
			return this.base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
