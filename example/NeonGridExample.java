/*
 * Runs the mod once outside the game and prints what it does. It loads the mod for the client
 * dist, then posts the creative-tab event to each tab in CreativeModeTabs.ALL and prints what that
 * tab gathered. On a server level it throws the slot-0 disc past two zombies toward a wall of grid
 * blocks, and ticks until no disc entity is left, printing every new sound with both zombies'
 * health. Last it prints the held stack and the player's armor, then renders the player and prints
 * each item the wide renderer's layers submit.
 */
import com.ixtaro.neongrid.NeonGrid;
import com.ixtaro.neongrid.entity.GridDiscEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;

/** The start: boots the mod as Forge would on the client, then plays one throw on a server level. */
public final class NeonGridExample {
    public static void main(String[] args) throws Exception {
        // Everything below reads content that loading registers, such as DISCS, BLOCK_ITEMS and
        // THROWN, so this must run first.
        ModLoader.load(NeonGrid.class, Dist.CLIENT);
        for (var tab : CreativeModeTabs.ALL) {
            var event = new BuildCreativeModeTabContentsEvent(tab);
            BuildCreativeModeTabContentsEvent.BUS.post(event);
            System.out.println("tab " + tab.location() + ": " + event.entries());
        }

        // The player at the origin faces +z: two zombies in a row, then a wall of grid blocks.
        ServerLevel level = new ServerLevel();
        Player player = new Player(level, 7);
        level.addFreshEntity(player);
        ItemStack disc = new ItemStack(NeonGrid.DISCS.get(0).get());
        player.getInventory().setItem(0, disc);
        // A second disc, colour 1, stays in slot 5 and is never thrown.
        player.getInventory().setItem(5, new ItemStack(NeonGrid.DISCS.get(1).get()));
        Zombie[] zombies = new Zombie[2];
        for (int i = 0; i < 2; i++) {
            // The assignment inside the call keeps each zombie in the array for the health prints,
            // with x = 0.5 * i and z = 5 + 3 * i, so they stand at (0, 0, 5) and (0.5, 0, 8).
            level.addFreshEntity(zombies[i] = EntityType.ZOMBIE.create(level));
            zombies[i].setPos(0.5 * i, 0, 5 + 3 * i);
        }
        // A wall 7 blocks wide (x from -3 to 3) and 4 high at z = 11, beyond both zombies.
        for (int x = -3; x <= 3; x++) {
            for (int y = 0; y < 4; y++) level.setBlockAndUpdate(new BlockPos(x, y, 11), ((BlockItem) NeonGrid.BLOCK_ITEMS.get(0).get()).block.defaultBlockState());
        }

        System.out.println("throw: " + disc.getItem().use(level, player, InteractionHand.MAIN_HAND));
        // The loop ends only when no disc is left in a box 198 wide and 18 high around the origin;
        // t counts ticks and heard counts the sounds already printed.
        for (int t = 0, heard = 0; !level.getEntitiesOfClass(GridDiscEntity.class, new AABB(-99, -9, -99, 99, 9, 99), e -> true).isEmpty(); t++) {
            // Tick 0 does not tick, so sounds from the throw itself print under tick 0.
            if (t > 0) level.tick();
            // Prints only the sounds added since the last pass, each with both zombies' health at
            // that moment.
            for (; heard < level.sounds.size(); heard++) {
                System.out.println("tick " + t + ": " + ((SoundEvent) level.sounds.get(heard)).location() + ", zombie health " + zombies[0].getHealth() + " and " + zombies[1].getHealth());
            }
        }
        System.out.println("held " + disc + " of " + disc.getMaxDamage() + ", thrown mark " + disc.get(NeonGrid.THROWN.get()) + ", armor "
                + player.getAttribute(Attributes.ARMOR).getValue() + ", toughness " + player.getAttribute(Attributes.ARMOR_TOUGHNESS).getValue());

        // The player goes into a fresh client-side level set on Minecraft before the renderer
        // runs, as the test does.
        Minecraft.getInstance().level = new Level(true);
        Minecraft.getInstance().level.addFreshEntity(player);
        var renderer = Minecraft.getInstance().playerRenderers.get(PlayerModelType.WIDE);
        var collector = new SubmitNodeCollector();
        renderer.submit(player, new PoseStack(), collector);
        // Each recorded item's pose is read back as a translation.
        for (var drawn : collector.items) System.out.println("back layer draws " + drawn.stack() + " at " + drawn.pose().getTranslation(new org.joml.Vector3f()));
    }
}
