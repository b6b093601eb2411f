// Stand-in for DataFixerUpper's Codec, part of the host (stubs/): only what the mod calls.
package com.mojang.serialization;

import java.util.function.Supplier;

import com.google.gson.JsonElement;

public interface Codec<A> {
	A decode(JsonElement input);

	/** A codec that always yields the supplied value. */
	static <A> Codec<A> unit(Supplier<A> value) {
		return input -> value.get();
	}
}
