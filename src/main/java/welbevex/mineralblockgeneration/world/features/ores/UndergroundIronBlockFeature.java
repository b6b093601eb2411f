/*
 * Spreads veins of the mod's underground iron block through generation using OreFeature, with a
 * vein size of 9 and the highest try count of the four ore classes here. feature() creates the
 * feature, its configuration and its placed form, and keeps them in statics that placedFeature()
 * later returns. The placement override stops generation in any level outside one dimension key.
 * The nested rule test, registered on the mod bus at common setup, lets the vein replace only its
 * two listed blocks.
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

public class UndergroundIronBlockFeature extends OreFeature {
	/**
	 * Each of these remains null before feature() runs and is replaced on each call.
	 */
	public static UndergroundIronBlockFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new UndergroundIronBlockFeature();
		// Vein size 9 with the nested replace rule and the default state that m_49966_() gives for
		// the mod block.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("mineral_block_generation:underground_iron_block",
				FEATURE, new OreConfiguration(UndergroundIronBlockFeatureRuleTest.INSTANCE,
						MineralBlockGenerationModBlocks.UNDERGROUND_IRON_BLOCK.get().m_49966_(), 9));
		// CountPlacement here gives 20 tries per chunk, twice the 10 of the other features. Each
		// try is spread by InSquarePlacement and given a height between anchors built from -32 and
		// 96, then dropped by BiomeFilter if its biome lacks this feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("mineral_block_generation:underground_iron_block",
				CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(20), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-32), VerticalAnchor.m_158922_(96)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Null until feature() has been called.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * The one level key for which the placement override allows placement.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public UndergroundIronBlockFeature() {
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
	private static class UndergroundIronBlockFeatureRuleTest extends RuleTest {
		static final UndergroundIronBlockFeatureRuleTest INSTANCE = new UndergroundIronBlockFeatureRuleTest();
		/**
		 * A unit codec serializes nothing and decodes straight to INSTANCE.
		 */
		private static final Codec<UndergroundIronBlockFeatureRuleTest> CODEC = Codec
				.unit(() -> INSTANCE);
		private static final RuleTestType<UndergroundIronBlockFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH in Registry.f_122861_ as the _match id, so m_7319_ returns a
			// registered type.
			Registry.m_122965_(Registry.f_122861_,
					new ResourceLocation("mineral_block_generation:underground_iron_block_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * Fills the list on first use and reuses it. It returns true only for a state whose block
		 * is Blocks.f_50069_ or Blocks.f_152550_, and OreFeature skips other positions.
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
