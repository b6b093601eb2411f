// Stand-in for the host (Minecraft), stubs/: the items it brings, here only air.
package net.minecraft.world.item;

public final class Items {
	public static final Item AIR = new Item(new Item.Properties());
}
