// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = tab("building_blocks"), COLORED_BLOCKS = tab("colored_blocks"),
            COMBAT = tab("combat"), INGREDIENTS = tab("ingredients");
    /**
     * Four tabs; Minecraft has more, like tools_and_utilities.
     */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(BUILDING_BLOCKS, COLORED_BLOCKS, COMBAT, INGREDIENTS);

    private static ResourceKey<CreativeModeTab> tab(String name) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("creative_mode_tab"), Identifier.withDefaultNamespace(name));
    }
}
