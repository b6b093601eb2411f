/*
 * Defines an ore feature that places the mod's UNDERGROUND_COAL_ORE block state with vein size 10,
 * limited to the dimension keyed Level.f_46428_ and to replacing Blocks.f_50069_. It has the same
 * structure as the nether gold and copper classes. feature() creates the instance and fills the
 * static holders that the features init class later reads through placedFeature. The place
 * override filters by dimension, and a private singleton rule test decides which blocks may be
 * replaced.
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

public class UndergroundCoalOreFeature extends OreFeature {
	public static UndergroundCoalOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;
	/**
	 * Each call makes a new instance and overwrites all three static fields; the deferred register
	 * calls it as this feature's supplier.
	 */
	public static Feature<?> feature() {
		FEATURE = new UndergroundCoalOreFeature();
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("mineral_block_generation:underground_coal_ore", FEATURE,
				new OreConfiguration(UndergroundCoalOreFeature.UndergroundCoalOreFeatureRuleTest.INSTANCE, MineralBlockGenerationModBlocks.UNDERGROUND_COAL_ORE.get().m_49966_(),
						10));
		// Ten attempts per chunk, five times the 2 used for nether gold, spread between anchors 0
		// and 200. The trailing BiomeFilter keeps only positions in biomes that list this feature,
		// and the null GENERATE_BIOMES makes that every biome passed through the loading event.
		PLACED_FEATURE = PlacementUtils.m_206509_("mineral_block_generation:underground_coal_ore", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191692_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(200)), BiomeFilter.m_191561_()));
		return FEATURE;
	}
	public static Holder<PlacedFeature> placedFeature() {	return PLACED_FEATURE; }

	/**
	 * A null value tells the features init class to add this feature to every biome rather than to
	 * a named subset.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	public UndergroundCoalOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Returns false, placing nothing, when the level's key isn't Level.f_46428_. The feature
	 * therefore does nothing in other dimensions, even though every biome carries it.
	 */
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		if (this.generate_dimensions.contains(world.m_6018_().m_46472_()))
			return super.m_142674_(context);
		return false;
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class UndergroundCoalOreFeatureRuleTest extends RuleTest {
		static final UndergroundCoalOreFeatureRuleTest INSTANCE = new UndergroundCoalOreFeatureRuleTest();
		private static final Codec<UndergroundCoalOreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<UndergroundCoalOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registered under underground_coal_ore_match; the nether gold and copper tests use
			// their own _match ids, so these RuleTestType registrations don't share a name.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("mineral_block_generation:underground_coal_ore_match"), CUSTOM_MATCH);
		}

		private List<Block> base_blocks = null;

		/**
		 * Same lazily built list as the other rule tests, holding just Blocks.f_50069_. Any state
		 * of that block matches, whatever its properties.
		 */
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (base_blocks == null) {
				base_blocks = List.of(Blocks.f_50069_);
			}
			return base_blocks.contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
