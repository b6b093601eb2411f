// Stand-in for the host (Minecraft), stubs/: the key of a value within a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
}
