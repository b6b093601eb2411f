// Stand-in for the host (Minecraft), stubs/: an ore vein's configuration: which blocks it may replace, with what, how many.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;

public record OreConfiguration(RuleTest target, BlockState state, int size) {
	/** Its codec: {"target": {"predicate_type": id}, "state": {"Name": block id}, "size": n}. */
	public static final Codec<OreConfiguration> f_67837_ = input -> {
		JsonObject json = input.getAsJsonObject();
		JsonObject target = json.getAsJsonObject("target");
		RuleTestType<?> type = Registry.f_122861_.get(new ResourceLocation(target.get("predicate_type").getAsString()));
		ResourceLocation block = new ResourceLocation(json.getAsJsonObject("state").get("Name").getAsString());
		return new OreConfiguration(type.codec().decode(target), Registry.BLOCK.get(block).m_49966_(), json.get("size").getAsInt());
	};
}
