// Stand-in for the host (Minecraft), stubs/: a height.
package net.minecraft.world.level.levelgen;

public record VerticalAnchor(int y) {
	/** Absolute height y. */
	public static VerticalAnchor m_158922_(int y) {
		return new VerticalAnchor(y);
	}
}
