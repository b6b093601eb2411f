// Stand-in for the host (Minecraft), stubs/: a reference to a registered value.
package net.minecraft.core;

public record Holder<T>(T value) {
}
