/*
 * Scatters veins of the mod's underground diamond block through the world by extending OreFeature.
 * feature() has to run first: it builds the feature and gives it an OreConfiguration of size 8
 * whose replace rule is the nested test. It then wraps that in a placed feature, which
 * placedFeature() hands out afterwards. During generation the placement override checks the
 * dimension before OreFeature lays the vein. The nested test lets the vein replace only blocks in
 * its two-entry list, and its rule type is registered on the mod bus at common setup.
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

public class UndergroundDiamondBlockFeature extends OreFeature {
	/**
	 * These three statics stay null until feature() runs, and each call to it replaces all three
	 * with fresh objects.
	 */
	public static UndergroundDiamondBlockFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new UndergroundDiamondBlockFeature();
		// The configured and placed holders share one id; the OreConfiguration joins the replace
		// rule, the default state of the mod block from m_49966_() and vein size 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("mineral_block_generation:underground_diamond_block",
				FEATURE, new OreConfiguration(UndergroundDiamondBlockFeatureRuleTest.INSTANCE,
						MineralBlockGenerationModBlocks.UNDERGROUND_DIAMOND_BLOCK.get().m_49966_(), 8));
		// Modifiers apply in list order: CountPlacement gives 10 tries per chunk, and
		// InSquarePlacement moves each try sideways within the chunk. HeightRangePlacement picks a
		// height between the anchors built from -64 and 16, and BiomeFilter drops tries in biomes
		// that do not carry this feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("mineral_block_generation:underground_diamond_block",
				CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(16)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Returns null when called before feature().
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Only a level whose key is in this one-entry set passes the check in the placement override.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public UndergroundDiamondBlockFeature() {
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
	private static class UndergroundDiamondBlockFeatureRuleTest extends RuleTest {
		static final UndergroundDiamondBlockFeatureRuleTest INSTANCE = new UndergroundDiamondBlockFeatureRuleTest();
		/**
		 * Codec.unit writes no data and always reads back INSTANCE, so a decoded config keeps the
		 * same singleton.
		 */
		private static final Codec<UndergroundDiamondBlockFeatureRuleTest> CODEC = Codec
				.unit(() -> INSTANCE);
		private static final RuleTestType<UndergroundDiamondBlockFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Adds CUSTOM_MATCH to Registry.f_122861_ under the _match id, so the type that
			// m_7319_ returns has a registered name.
			Registry.m_122965_(Registry.f_122861_,
					new ResourceLocation("mineral_block_generation:underground_diamond_block_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * Builds the list on the first call and keeps it. It returns true only when the block of
		 * blockAt is Blocks.f_50069_ or Blocks.f_152550_, and OreFeature leaves any position that
		 * fails this test unchanged.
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
