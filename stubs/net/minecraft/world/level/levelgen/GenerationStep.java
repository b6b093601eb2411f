// Stand-in for the host (Minecraft), stubs/: the steps of feature generation, here only the one the mod uses.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
	public enum Decoration {
		UNDERGROUND_ORES
	}
}
