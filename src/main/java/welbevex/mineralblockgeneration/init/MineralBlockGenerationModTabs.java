/*
 * Registers one creative-mode tab through a Forge DeferredRegister under the
 * "mineral_block_generation" namespace. The tab is built lazily by a supplier, so the block
 * registry objects it reads are resolved only when the tab itself is created. As with any
 * DeferredRegister, REGISTRY registers nothing until it is attached to a mod event bus.
 */
package welbevex.mineralblockgeneration.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class MineralBlockGenerationModTabs {
    /**
     * The namespace argument makes the tab's full id
     * mineral_block_generation:mineral_block_generation.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "mineral_block_generation");
    /**
     * The builder lambda runs only at registration time, so calling get() on block RegistryObjects
     * inside it works, whereas calling them at class load would throw because the blocks are not
     * yet present.
     */
    public static final RegistryObject<CreativeModeTab> MINERAL_BLOCK_GENERATION = REGISTRY.register("mineral_block_generation",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.mineral_block_generation.mineral_block_generation")).m_257737_(() -> new ItemStack(MineralBlockGenerationModBlocks.MBG_ICON.get())).m_257501_((parameters, tabData) -> {
                // Each entry turns a block into its item with m_5456_ before passing it to
                // tabData, and the entries are passed in the order written.
                tabData.m_246326_(MineralBlockGenerationModBlocks.UNDERGROUND_REDSTONE_BLOCK.get().m_5456_());
                tabData.m_246326_(MineralBlockGenerationModBlocks.UNDERGROUND_DIAMOND_BLOCK.get().m_5456_());
                tabData.m_246326_(MineralBlockGenerationModBlocks.UNDERGROUND_IRON_BLOCK.get().m_5456_());
                tabData.m_246326_(MineralBlockGenerationModBlocks.UNDERGROUND_COPPER_BLOCK.get().m_5456_());
                tabData.m_246326_(MineralBlockGenerationModBlocks.UNDERGROUND_LAPIS_BLOCK.get().m_5456_());
                tabData.m_246326_(MineralBlockGenerationModBlocks.UNDERGROUND_NETHERITE_BLOCK.get().m_5456_());
                tabData.m_246326_(MineralBlockGenerationModBlocks.UNDERGROUND_QUARTZ_BLOCK.get().m_5456_());
                tabData.m_246326_(MineralBlockGenerationModBlocks.NETHER_UNDERGROUND_GOLD_BLOCK.get().m_5456_());
                tabData.m_246326_(MineralBlockGenerationModBlocks.UNDERGROUND_EMERALD_ORE.get().m_5456_());
                tabData.m_246326_(MineralBlockGenerationModBlocks.UNDERGROUND_COAL_ORE.get().m_5456_());
                tabData.m_246326_(MineralBlockGenerationModBlocks.UNDERGROUND_GOLD_BLOCK.get().m_5456_());
            }).m_257652_());
}
