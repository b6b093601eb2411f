// Stand-in for the host (Minecraft), stubs/: registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class Registries {
	/** The creative-tab registry key. */
	public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = Registry.CREATIVE_MODE_TAB.key();
}
