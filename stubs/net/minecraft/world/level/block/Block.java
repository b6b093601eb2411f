// Stand-in for the host (Minecraft), stubs/: a block with its one state.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
	}

	/** Default state. */
	public BlockState m_49966_() {
		return defaultState;
	}

	/** The item registered for this block, air when none. */
	@Override
	public Item m_5456_() {
		for (Item item : Registry.ITEM.values())
			if (item instanceof BlockItem blockItem && blockItem.getBlock() == this)
				return item;
		return Items.AIR;
	}
}
