/*
 * Places veins of the mod's underground emerald ore with OreFeature, using vein size 16 and a
 * replace rule of a single block. Its steps match those of the other ore classes in this package.
 * feature() builds the feature, its configuration and placement, and stores them in statics that
 * placedFeature() later returns. At generation time the override refuses any level outside one
 * dimension key, and the nested rule test, registered on the mod bus at common setup, decides
 * which blocks the vein may take over.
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

public class UndergroundEmeraldOreFeature extends OreFeature {
	/**
	 * All three stay null until feature() is called, and a second call overwrites them with new
	 * instances.
	 */
	public static UndergroundEmeraldOreFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	public static Holder<PlacedFeature> PLACED_FEATURE = null;

	public static Feature<?> feature() {
		FEATURE = new UndergroundEmeraldOreFeature();
		// Vein size here is 16, larger than the 8 or 9 used by the diamond, gold and iron
		// features.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("mineral_block_generation:underground_emerald_ore",
				FEATURE, new OreConfiguration(UndergroundEmeraldOreFeatureRuleTest.INSTANCE,
						MineralBlockGenerationModBlocks.UNDERGROUND_EMERALD_ORE.get().m_49966_(), 16));
		// CountPlacement asks for 10 tries per chunk, and InSquarePlacement spreads them across
		// the chunk's columns. The height range uses anchors built from 48 and 128 and is made
		// with m_191680_, whereas the three block features use m_191692_. BiomeFilter then drops
		// tries in biomes lacking this feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("mineral_block_generation:underground_emerald_ore",
				CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(48), VerticalAnchor.m_158922_(128)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	/**
	 * Null until feature() has run.
	 */
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Seventeen biome ids; a ResourceLocation given no namespace takes the minecraft namespace, so
	 * each names a vanilla biome such as forest or desert.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("forest"),
			new ResourceLocation("taiga"), new ResourceLocation("birch_forest"), new ResourceLocation("snowy_slopes"),
			new ResourceLocation("snowy_taiga"), new ResourceLocation("swamp"), new ResourceLocation("jagged_peaks"),
			new ResourceLocation("old_growth_birch_forest"), new ResourceLocation("bamboo_jungle"),
			new ResourceLocation("windswept_hills"), new ResourceLocation("dark_forest"),
			new ResourceLocation("old_growth_pine_taiga"), new ResourceLocation("jungle"),
			new ResourceLocation("windswept_gravelly_hills"), new ResourceLocation("desert"),
			new ResourceLocation("meadow"), new ResourceLocation("old_growth_spruce_taiga"));
	/**
	 * One-entry set of accepted dimension keys; the placement override tests the current level
	 * against it.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	/**
	 * Hands OreFeature the configuration codec OreConfiguration.f_67837_, which is how
	 * OreConfiguration instances for this feature are read and written.
	 */
	public UndergroundEmeraldOreFeature() {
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
	private static class UndergroundEmeraldOreFeatureRuleTest extends RuleTest {
		static final UndergroundEmeraldOreFeatureRuleTest INSTANCE = new UndergroundEmeraldOreFeatureRuleTest();
		/**
		 * A unit codec stores nothing and always decodes to INSTANCE.
		 */
		private static final Codec<UndergroundEmeraldOreFeatureRuleTest> CODEC = Codec
				.unit(() -> INSTANCE);
		private static final RuleTestType<UndergroundEmeraldOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH in Registry.f_122861_ as the _match id, giving m_7319_'s
			// return value a registered name.
			Registry.m_122965_(Registry.f_122861_,
					new ResourceLocation("mineral_block_generation:underground_emerald_ore_match"), CUSTOM_MATCH);
		}

		/**
		 * Built on the first test and reused afterwards. Like the coal and nether ones, it
		 * holds only one block.
		 */
		private List<Block> base_blocks = null;

		/**
		 * Accepts a position only when its block is Blocks.f_50069_. The diamond, gold and iron
		 * tests also take Blocks.f_152550_, so this vein cannot replace that block.
		 */
		public boolean m_7715_(BlockState blockAt, Random random) {
			if (this.base_blocks == null)
				this.base_blocks = List.of(Blocks.f_50069_);
			return this.base_blocks.contains(blockAt.m_60734_());
		}

		/**
		 * Identifies this test's type for serialization, which then uses CODEC.
		 */
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
