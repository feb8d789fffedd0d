// Stand-in for Forge's mod loading.
package net.minecraftforge.fml;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /**
     * Fires RegisterEvent for only five registries, in the listed order, where Forge fires it for
     * every registry.
     */
    public static Object load(Class<?> modClass, Dist dist) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        try (var toml = ModLoader.class.getResourceAsStream("/META-INF/mods.toml")) {
            if (!new String(toml.readAllBytes()).contains("modId=\"" + modId + "\"")) throw new IllegalStateException(modId + " is not in mods.toml");
        }
        FMLEnvironment.dist = dist;
        var context = new FMLJavaModLoadingContext();
        Object mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.DATA_COMPONENT_TYPE, Registries.ENTITY_TYPE, Registries.RECIPE_SERIALIZER)) {
            context.getModBusGroup().bus(RegisterEvent.class).post(new RegisterEvent(registry));
        }
        Language.getInstance().load(modId);
        if (dist == Dist.CLIENT) Minecraft.getInstance().createRenderers();
        return mod;
    }
}
