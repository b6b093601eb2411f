// Stand-in for the host (Minecraft), stubs/: translatable text, read from assets/<namespace>/lang/en_us.json,
// the namespace being the second part of the key (type.namespace.name); the key itself where no text is found.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class Component {
	private final String key;

	private Component(String key) {
		this.key = key;
	}

	public static Component m_237115_(String key) {
		return new Component(key);
	}

	public String getString() {
		String[] parts = key.split("\\.");
		InputStream in = parts.length < 2 ? null : Component.class.getResourceAsStream("/assets/" + parts[1] + "/lang/en_us.json");
		if (in == null)
			return key;
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonElement text = JsonParser.parseReader(reader).getAsJsonObject().get(key);
			return text == null ? key : text.getAsString();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
