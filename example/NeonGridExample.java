import com.ixtaro.neongrid.NeonGrid;
import com.ixtaro.neongrid.entity.GridDiscEntity;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

/** The start: boots the mod as Forge would on the client, then plays one throw on a server level. */
public final class NeonGridExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(NeonGrid.class, Dist.CLIENT);
        for (var tab : CreativeModeTabs.ALL) {
            var event = new BuildCreativeModeTabContentsEvent(tab);
            BuildCreativeModeTabContentsEvent.BUS.post(event);
            System.out.println("tab " + tab.location() + ": " + event.entries());
        }

        // A player at the origin faces +z: two zombies in a row, then a wall of grid blocks.
        ServerLevel level = new ServerLevel();
        Player player = new Player(level, 7);
        level.addFreshEntity(player);
        player.getInventory().setItem(0, new ItemStack(NeonGrid.DISCS.get(0).get()));
        player.getInventory().setItem(5, new ItemStack(NeonGrid.DISCS.get(1).get()));
        List<Zombie> zombies = List.of(EntityType.ZOMBIE.create(level), EntityType.ZOMBIE.create(level));
        for (int i = 0; i < 2; i++) {
            zombies.get(i).setPos(0.5 * i, 0, 5 + 3 * i);
            level.addFreshEntity(zombies.get(i));
        }
        var wall = ForgeRegistries.BLOCKS.getValue(Identifier.fromNamespaceAndPath(NeonGrid.MOD_ID, "grid_block_cyan")).defaultBlockState();
        for (int x = -3; x <= 3; x++) {
            for (int y = 0; y < 4; y++) level.setBlockAndUpdate(new BlockPos(x, y, 11), wall);
        }

        ItemStack disc = player.getMainHandItem();
        System.out.println("throw: " + disc.getItem().use(level, player, InteractionHand.MAIN_HAND));
        var everywhere = new AABB(-100, -100, -100, 100, 100, 100);
        float[] health = { 20, 20 };
        int heard = 0;
        for (int t = 0; !level.getEntitiesOfClass(GridDiscEntity.class, everywhere, e -> true).isEmpty(); t++) {
            if (t > 0) level.tick();
            for (int i = 0; i < 2; i++) {
                if (zombies.get(i).getHealth() == health[i]) continue;
                health[i] = zombies.get(i).getHealth();
                System.out.println("tick " + t + ": zombie " + (i + 1) + " hit, health left " + health[i]);
            }
            for (; heard < level.sounds.size(); heard++) System.out.println("tick " + t + ": sound " + level.sounds.get(heard).what());
        }
        System.out.println("held " + disc + ", durability " + (disc.getMaxDamage() - disc.getDamageValue()) + "/" + disc.getMaxDamage()
                + ", thrown mark " + disc.get(NeonGrid.THROWN.get()));
        System.out.println("armor " + player.getAttribute(Attributes.ARMOR).getValue() + ", toughness " + player.getAttribute(Attributes.ARMOR_TOUGHNESS).getValue());

        Minecraft.getInstance().level = new ClientLevel();
        Minecraft.getInstance().level.addFreshEntity(player);
        var renderer = Minecraft.getInstance().playerRenderers.get(PlayerModelType.WIDE);
        var collector = new SubmitNodeCollector();
        renderer.submit(renderer.createRenderState(player, 0), new PoseStack(), collector);
        for (var drawn : collector.items) {
            System.out.println("back layer draws " + drawn.stack() + " at " + drawn.pose().getTranslation(new Vector3f()) + ", light 0x" + Integer.toHexString(drawn.light()));
        }
    }
}
