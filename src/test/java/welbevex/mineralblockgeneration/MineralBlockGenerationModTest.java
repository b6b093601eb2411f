/*
 * Loads the mod once through the example host, then checks what it left in the shared static
 * registries and on the Forge bus: blocks, items, features, rule-test types and the tab. It then
 * checks the features each biome receives and what generation places in the host's chunk. A
 * hand-made world and direct rule-test probes pin each feature to its own level and base blocks.
 */
package welbevex.mineralblockgeneration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonNull;

import host.ExampleHost;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

/** The mod loaded once, as the example host loads it. */
class MineralBlockGenerationModTest {
	private static final String MOD = "mineral_block_generation";
	/**
	 * Order matters: the feature, biome and tab checks compare lists against this exact sequence,
	 * not sets.
	 */
	private static final List<String> FEATURES = List.of("underground_redstone_block", "underground_diamond_block",
			"underground_iron_block", "underground_copper_block", "underground_lapis_block", "underground_netherite_block",
			"underground_quartz_block", "nether_underground_gold_block", "underground_emerald_ore", "underground_coal_ore",
			"underground_gold_block");
	private static final Set<String> NETHER = Set.of("underground_netherite_block", "underground_quartz_block", "nether_underground_gold_block");
	/** Each feature's height range, as written in its class. */
	private static final Map<String, int[]> HEIGHTS = Map.ofEntries(Map.entry("underground_redstone_block", new int[] {-10, 16}),
			Map.entry("underground_diamond_block", new int[] {-64, 16}), Map.entry("underground_iron_block", new int[] {-32, 96}),
			Map.entry("underground_copper_block", new int[] {0, 110}), Map.entry("underground_lapis_block", new int[] {-64, 64}),
			Map.entry("underground_netherite_block", new int[] {0, 128}), Map.entry("underground_quartz_block", new int[] {0, 128}),
			Map.entry("nether_underground_gold_block", new int[] {0, 128}), Map.entry("underground_emerald_ore", new int[] {48, 128}),
			Map.entry("underground_coal_ore", new int[] {0, 200}), Map.entry("underground_gold_block", new int[] {-16, 110}));

	/**
	 * Runs once for the class. The registries are static, so every test reads the entries this
	 * single load created.
	 */
	@BeforeAll
	static void load() throws Exception {
		assertEquals(MOD, ExampleHost.load());
	}

	/**
	 * Keeps registry insertion order and strips the namespace, so
	 * mineral_block_generation:mbg_icon becomes mbg_icon. Ids of other namespaces are dropped.
	 */
	private static List<String> modPaths(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.namespace().equals(MOD)).map(ResourceLocation::path).toList();
	}

	private static ResourceLocation id(String path) {
		return new ResourceLocation(MOD, path);
	}

	/**
	 * Assumes every mod feature is configured with an OreConfiguration. A missing id or another
	 * config type makes the call or the cast throw.
	 */
	private static OreConfiguration config(String feature) {
		return (OreConfiguration) Registry.CONFIGURED_FEATURE.get(id(feature)).config();
	}

	private static String path(BlockState state) {
		return Registry.BLOCK.getKey(state.m_60734_()).path();
	}

	@Test
	void startRegistersBlocksItemsFeaturesAndTab() {
		// Twelve paths: the icon plus the eleven features. Both sides are sorted because block and
		// item order is not checked, whereas features below must come in FEATURES order.
		List<String> blocks = Stream.concat(Stream.of("mbg_icon"), FEATURES.stream()).sorted().toList();
		assertEquals(blocks, modPaths(Registry.BLOCK).stream().sorted().toList());
		assertEquals(blocks, modPaths(Registry.ITEM).stream().sorted().toList());
		for (String block : blocks)
			assertSame(Registry.BLOCK.get(id(block)), ((BlockItem) Registry.ITEM.get(id(block))).getBlock());
		assertEquals(FEATURES, modPaths(Registry.FEATURE));
		assertEquals(List.of(MOD), modPaths(Registry.CREATIVE_MODE_TAB));
		// Each feature id links three registries: the raw feature is the configured feature's
		// feature, the configured feature backs the placed one, and the ore it places has the same
		// path.
		for (String feature : FEATURES) {
			ConfiguredFeature<?, ?> configured = Registry.CONFIGURED_FEATURE.get(id(feature));
			assertSame(Registry.FEATURE.get(id(feature)), configured.feature());
			assertSame(configured, Registry.PLACED_FEATURE.get(id(feature)).feature());
			assertEquals(feature, path(config(feature).state()));
		}
	}

	@Test
	void commonSetupRegistersEachRuleTestType() throws Exception {
		// The rule test's type getter is called reflectively with access forced on.
		Method type = RuleTest.class.getDeclaredMethod("m_7319_");
		type.setAccessible(true);
		// One rule-test type per feature, eleven in all, each registered under the feature path
		// plus _match.
		assertEquals(FEATURES.size(), modPaths(Registry.f_122861_).size());
		for (String feature : FEATURES) {
			RuleTest target = config(feature).target();
			assertSame(type.invoke(target), Registry.f_122861_.get(id(feature + "_match")));
			// Decoding JSON null through the type's codec must return that very target instance.
			assertSame(target, Registry.f_122861_.get(id(feature + "_match")).codec().decode(JsonNull.INSTANCE));
		}
	}

	@Test
	void biomesGetTheirFeaturesInOrder() {
		// forest must list all eleven ore features in order, and plains the same minus
		// underground_emerald_ore.
		List<String> listed = placedPaths("forest"), unlisted = placedPaths("plains");
		assertEquals(FEATURES, listed);
		assertEquals(FEATURES.stream().filter(f -> !f.equals("underground_emerald_ore")).toList(), unlisted);
	}

	private static List<String> placedPaths(String biome) {
		List<Holder<PlacedFeature>> features = ExampleHost.loadBiome(new ResourceLocation(biome)).getGeneration()
				.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES);
		return features.stream().map(f -> Registry.PLACED_FEATURE.getKey(f.value()).path()).toList();
	}

	@Test
	void chunksGetOnlyTheirLevelsBlocksInRangeAndInAcceptedBlocks() {
		// Each biome is generated in its own level, forest in the overworld and nether_wastes in
		// the nether, both with seed 42, and each block's level must match.
		for (String biome : List.of("forest", "nether_wastes")) {
			boolean nether = biome.startsWith("nether");
			ExampleHost.Chunk chunk = ExampleHost.generate(nether ? Level.f_46429_ : Level.f_46428_, 42,
					ExampleHost.loadBiome(new ResourceLocation(biome)));
			assertFalse(chunk.placed.isEmpty());
			for (Map.Entry<BlockPos, BlockState> entry : chunk.placed.entrySet()) {
				String block = path(entry.getValue());
				int y = entry.getKey().y();
				assertEquals(nether, NETHER.contains(block), block + " in " + biome);
				// Heights may stretch past the feature's range by OreFeature.REACH on each side.
				// For redstone, written as -10 to 16, y must lie between -10 - REACH and 16 +
				// REACH.
				assertTrue(y >= HEIGHTS.get(block)[0] - OreFeature.REACH && y <= HEIGHTS.get(block)[1] + OreFeature.REACH, block + " at " + y);
				// replaced holds what the position held before its first change, so the feature's
				// rule test must accept that original block.
				assertTrue(config(block).target().m_7715_(chunk.replaced.get(entry.getKey()), new Random()), block + " replaced " + path(chunk.replaced.get(entry.getKey())));
			}
		}
	}

	@Test
	void featuresPlaceNothingInTheOtherLevel() {
		for (String feature : FEATURES) {
			boolean nether = NETHER.contains(feature);
			ResourceKey<Level> other = nether ? Level.f_46428_ : Level.f_46429_;
			Block accepted = nether ? Blocks.f_50134_ : Blocks.f_50069_;
			// A world in the other level that reports the feature's accepted base block everywhere
			// and fails on any write, so only the level check can stop placement.
			WorldGenLevel world = new WorldGenLevel() {
				public Level m_6018_() {
					return new Level(other);
				}

				public BlockState getBlockState(BlockPos pos) {
					return accepted.m_49966_();
				}

				public void setBlock(BlockPos pos, BlockState state) {
					fail(feature + " placed in " + other.location());
				}
			};
			ConfiguredFeature<?, ?> configured = Registry.CONFIGURED_FEATURE.get(id(feature));
			// Placing at 8, 40, 8 with seed 1 must return false and place nothing.
			assertFalse(((OreFeature) configured.feature()).m_142674_(new FeaturePlaceContext<>(world, new Random(1), new BlockPos(8, 40, 8), config(feature))));
		}
	}

	@Test
	void tabHasItsTitleIconAndItemsInOrder() {
		CreativeModeTab tab = Registry.CREATIVE_MODE_TAB.get(id(MOD));
		// The title comes from the mod's en_us.json through the translatable key. A missing entry
		// would yield the key itself and fail.
		assertEquals("Mineral Block Generation", tab.getDisplayName().getString());
		assertSame(Registry.ITEM.get(id("mbg_icon")), tab.getIconItem().getItem());
		List<String> items = new ArrayList<>();
		for (ItemStack stack : tab.getDisplayItems())
			items.add(Registry.ITEM.getKey(stack.getItem()).path());
		assertEquals(FEATURES, items);
	}

	@Test
	void ruleTestsAcceptOnlyTheirBaseBlocks() {
		// Probes each rule test with the default state of four blocks. Air must never be accepted.
		Map<Block, String> blocks = Map.of(Blocks.f_50069_, "stone", Blocks.f_152550_, "deepslate", Blocks.f_50134_, "netherrack", Blocks.AIR, "air");
		for (String feature : FEATURES) {
			RuleTest target = config(feature).target();
			Set<String> accepted = blocks.entrySet().stream().filter(b -> target.m_7715_(b.getKey().m_49966_(), new Random()))
					.map(Map.Entry::getValue).collect(Collectors.toSet());
			// Nether features take netherrack only, coal and emerald ore take stone only, and
			// every other feature takes stone and deepslate.
			Set<String> expected = NETHER.contains(feature) ? Set.of("netherrack")
					: feature.equals("underground_coal_ore") || feature.equals("underground_emerald_ore") ? Set.of("stone") : Set.of("stone", "deepslate");
			assertEquals(expected, accepted, feature);
		}
	}
}
