package host;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.tomlj.Toml;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The example: plays Minecraft and Forge for the mod, and no more. It loads the mod found through
 * META-INF/mods.toml, loads the biomes it is given, generates one chunk of each in the level it is
 * given, and prints what came back. Usage: ExampleHost overworld|the_nether seed biome...
 */
public final class ExampleHost {
	public static void main(String[] args) throws Exception {
		ResourceKey<Level> level = args.length < 3 ? null : level(args[0]);
		if (level == null) {
			System.out.println(args.length < 3 ? "usage: overworld|the_nether seed biome..." : "unknown level " + args[0] + ": known are overworld and the_nether");
			return;
		}
		String modId = load();
		for (Registry<?> registry : List.of(Registry.BLOCK, Registry.ITEM, Registry.FEATURE, Registry.f_122861_, Registry.CREATIVE_MODE_TAB)) {
			List<String> ids = registry.keySet().stream().filter(id -> id.namespace().equals(modId)).map(ResourceLocation::path).toList();
			System.out.println(registry.key().location().path() + " (" + ids.size() + "): " + String.join(", ", ids));
		}
		for (int i = 2; i < args.length; i++) {
			BiomeLoadingEvent biome = loadBiome(new ResourceLocation(args[i]));
			List<Holder<PlacedFeature>> features = biome.getGeneration().getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES);
			System.out.println("biome " + biome.getName() + " (" + features.size() + " features): "
					+ features.stream().map(f -> Registry.PLACED_FEATURE.getKey(f.value()).path()).collect(Collectors.joining(", ")));
			Chunk chunk = generate(level, Long.parseLong(args[1]), biome);
			Map<String, List<BlockPos>> byBlock = new TreeMap<>(chunk.placed.keySet().stream()
					.collect(Collectors.groupingBy(pos -> name(chunk.placed.get(pos)))));
			byBlock.forEach((block, positions) -> System.out.println("  " + block + ": " + positions.size() + " placed, y "
					+ positions.stream().mapToInt(BlockPos::y).min().getAsInt() + " to " + positions.stream().mapToInt(BlockPos::y).max().getAsInt()
					+ ", replacing " + positions.stream().map(pos -> name(chunk.replaced.get(pos))).distinct().sorted().toList()));
		}
		for (ResourceLocation id : Registry.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = Registry.CREATIVE_MODE_TAB.get(id);
			System.out.println("tab " + id + ": \"" + tab.getDisplayName().getString() + "\", icon " + Registry.ITEM.getKey(tab.getIconItem().getItem())
					+ ", items " + tab.getDisplayItems().stream().map(stack -> Registry.ITEM.getKey(stack.getItem()).path()).toList());
		}
	}

	/** The key of the level named, or null when it is not one this host knows. */
	public static ResourceKey<Level> level(String name) {
		return Stream.of(Level.f_46428_, Level.f_46429_).filter(key -> key.location().path().equals(name)).findFirst().orElse(null);
	}

	/**
	 * Reads the mod id from mods.toml, subscribes the mod's @Mod.EventBusSubscriber classes on the bus
	 * each names, constructs its @Mod class, fires the registry events, then common setup.
	 */
	public static String load() throws Exception {
		ClassLoader loader = ExampleHost.class.getClassLoader();
		URL toml = loader.getResource("META-INF/mods.toml");
		String modId = Toml.parse(Path.of(toml.toURI())).getArray("mods").getTable(0).getString("modId");
		Path root = Path.of(toml.toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
			}
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		for (Class<?> type : classes)
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
				type.getDeclaredConstructor().newInstance();
		for (Registry<?> registry : List.of(Registry.BLOCK, Registry.ITEM, Registry.FEATURE, Registry.CREATIVE_MODE_TAB))
			modBus.post(new RegisterEvent(registry));
		modBus.post(new FMLCommonSetupEvent());
		return modId;
	}

	/** Fires the biome's loading event, which leaves the biome's features in it. */
	public static BiomeLoadingEvent loadBiome(ResourceLocation name) {
		BiomeLoadingEvent event = new BiomeLoadingEvent(name);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** Generates the chunk at 0, 0 of the biome in the level: runs its placed features, step by step. */
	public static Chunk generate(ResourceKey<Level> level, long seed, BiomeLoadingEvent biome) {
		Chunk chunk = new Chunk(new Level(level));
		Random random = new Random(seed);
		for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
			for (Holder<PlacedFeature> feature : biome.getGeneration().getFeatures(step))
				feature.value().place(chunk, random, new BlockPos(0, 0, 0));
		return chunk;
	}

	private static String name(BlockState state) {
		return Registry.BLOCK.getKey(state.m_60734_()).toString();
	}

	/**
	 * Terrain by height (overworld: deepslate from -64 to -1, stone from 0 to 63; nether: netherrack
	 * from 0 to 127; air elsewhere) and what generation changed in it.
	 */
	public static final class Chunk implements WorldGenLevel {
		private final Level level;
		/** What each changed position holds now, and what it held before it was first changed. */
		public final Map<BlockPos, BlockState> placed = new HashMap<>(), replaced = new HashMap<>();

		Chunk(Level level) {
			this.level = level;
		}

		@Override
		public Level m_6018_() {
			return level;
		}

		@Override
		public BlockState getBlockState(BlockPos pos) {
			return placed.getOrDefault(pos, terrain(pos.y()).m_49966_());
		}

		@Override
		public void setBlock(BlockPos pos, BlockState state) {
			replaced.putIfAbsent(pos, getBlockState(pos));
			placed.put(pos, state);
		}

		private Block terrain(int y) {
			if (level.m_46472_().equals(Level.f_46429_))
				return y >= 0 && y < 128 ? Blocks.f_50134_ : Blocks.AIR;
			return y >= -64 && y < 0 ? Blocks.f_152550_ : y >= 0 && y < 64 ? Blocks.f_50069_ : Blocks.AIR;
		}
	}
}
