/*
 * Defines a mod element whose initElements builds one ItemGroup, held in the static field tab,
 * which returns stacks of MBGIconBlock.block and has no search bar on the client.
 */
package welbevex.mineralblockgeneration.itemgroup;

import welbevex.mineralblockgeneration.MineralBlockGenerationModElements;
import welbevex.mineralblockgeneration.block.MBGIconBlock;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@MineralBlockGenerationModElements.ModElement.Tag
public class MineralBlockGenerationItemGroup extends MineralBlockGenerationModElements.ModElement {

	/**
	 * Stays null until initElements runs, so code reading it must run afterwards.
	 */
	public static ItemGroup tab;

	public MineralBlockGenerationItemGroup(MineralBlockGenerationModElements instance) {
		super(instance, 10);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabmineral_block_generation") {

			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				// Builds a new stack on each call, so MBGIconBlock.block must already be set.
				return new ItemStack(MBGIconBlock.block);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}

		};
	}

}
