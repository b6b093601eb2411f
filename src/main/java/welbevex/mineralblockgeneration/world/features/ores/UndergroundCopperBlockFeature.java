/*
 * Defines an ore feature that places the mod's UNDERGROUND_COPPER_BLOCK block state, limited to
 * the dimension keyed Level.f_46428_. Unlike the coal feature, it may replace two blocks,
 * Blocks.f_50069_ and Blocks.f_152550_, and it spreads its 10 attempts per chunk over anchors 0 to
 * 110 instead of 200. feature() builds the instance and fills the static holders that the features
 * init class reads at biome load. The place override checks the dimension before delegating to
 * OreFeature, and a private rule-test singleton, registered at common setup, decides which blocks
 * are replaceable.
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

public class UndergroundCopperBlockFeature extends OreFeature {
	public static UndergroundCopperBlockFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	/**
	 * Run by the deferred register as this feature's supplier; only after it has run does
	 * placedFeature return a non-null holder.
	 */
	public static Feature<?> feature() {
		FEATURE = new UndergroundCopperBlockFeature();
		// Vein size 9. Replacement is limited by the rule test. The id must match the placed
		// feature and the registry path.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("mineral_block_generation:underground_copper_block", FEATURE,
				new OreConfiguration(UndergroundCopperBlockFeature.UndergroundCopperBlockFeatureRuleTest.INSTANCE, MineralBlockGenerationModBlocks.UNDERGROUND_COPPER_BLOCK.get().m_49966_(),
						9));
		// Same modifier order as the other ores: 10 attempts, spread within the chunk, a height
		// between anchors 0 and 110, then the biome check.
		PLACED_FEATURE = PlacementUtils.m_206509_("mineral_block_generation:underground_copper_block", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(110)), BiomeFilter.m_191561_()));
		return FEATURE;
	}
	public static Holder<PlacedFeature> placedFeature() {	return PLACED_FEATURE; }

	/**
	 * Null means the features init class applies no biome filter, so the dimension check below is
	 * what keeps this feature out of other dimensions.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public UndergroundCopperBlockFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Same check as coal: the level's key must equal Level.f_46428_, or the method returns false
	 * and no blocks change.
	 */
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (this.generate_dimensions.contains(world.m_6018_().m_46472_()))
			return super.m_142674_(context);
		return false;
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class UndergroundCopperBlockFeatureRuleTest extends RuleTest {
		/**
		 * Singleton with a field-less codec and a RuleTestType that hands back that codec.
		 * CUSTOM_MATCH is both registered in init and returned by m_7319_.
		 */
		static final UndergroundCopperBlockFeatureRuleTest INSTANCE = new UndergroundCopperBlockFeatureRuleTest();
		private static final Codec<UndergroundCopperBlockFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<UndergroundCopperBlockFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("mineral_block_generation:underground_copper_block_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * Builds a two-block list on the first call. contains compares the block taken through
		 * m_60734_, so a state of either block matches and any other block is left alone.
		 */
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null) {
				base_blocks = List.of(Blocks.f_50069_, Blocks.f_152550_);
			}
			return base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
