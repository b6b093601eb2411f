// Stand-in for the host (Minecraft), stubs/: a block's state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public final class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	/** The state's block. */
	public Block m_60734_() {
		return block;
	}
}
