// Stand-in for the host (Minecraft), stubs/: block materials.
package net.minecraft.world.level.material;

public final class Material {
	public static final Material AIR = new Material();
	/** Stone. */
	public static final Material f_76278_ = new Material();
}
