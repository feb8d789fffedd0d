/*
 * Implements a throwable disc item whose tier lives in a data component and whose in-flight state
 * is a launch token stored on the stack. On the server, use spawns a GridDiscEntity and stamps the
 * token. While the token is present, further throws fail and the upgrade recipe rejects the disc.
 * recoverIfStale clears the token once its launch tick is more than RECOVER_TICKS old; it is
 * called from use and every 20 ticks from inventoryTick. The tooltip derives its damage and chain
 * figures from the tier.
 */
package com.ixtaro.neongrid.item;

import com.ixtaro.neongrid.NeonGrid;
import com.ixtaro.neongrid.entity.GridDiscEntity;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/** Throwable grid disc with an upgrade tier (0-3). */
public class GridDiscItem extends Item {

    /**
     * This is the number of ticks after launch before a stamped token counts as stale.
     */
    public static final int RECOVER_TICKS = 200; // 10 s
    public static final int DURABILITY = 300;
    /**
     * The value is supplied per item instance and is only exposed through glow().
     */
    private final int glow;

    public GridDiscItem(Properties props, int glow) {
        super(props);
        this.glow = glow;
    }

    public int glow() { return glow; }

    /**
     * A stack without a TIER component counts as tier 0.
     */
    public static int tier(ItemStack stack) { return stack.getOrDefault(NeonGrid.TIER.get(), 0); }

    /**
     * The array is indexed directly by tier. Index 0 is never shown, because the overclock line
     * only appears when the tier is above 0.
     */
    private static final String[] ROMAN = {"", "I", "II", "III (max)"};

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> builder, TooltipFlag flag) {
        super.appendHoverText(stack, context, display, builder, flag);
        int t = tier(stack);
        if (t > 0) {
            builder.accept(Component.translatable("neongrid.tooltip.overclock", ROMAN[t])
                    .withStyle(ChatFormatting.AQUA));
        }
        // Each tier adds 2 damage and one to both chain figures. At tier 2, damage shows DAMAGE +
        // 4 and the chain line shows MAX_HITS + 2 and 3.
        builder.accept(Component.translatable("neongrid.tooltip.damage", fmt(GridDiscEntity.DAMAGE + 2.0F * t))
                .withStyle(ChatFormatting.DARK_GREEN));
        builder.accept(Component.translatable("neongrid.tooltip.chain", GridDiscEntity.MAX_HITS + t, 1 + t)
                .withStyle(ChatFormatting.DARK_GREEN));
        builder.accept(Component.translatable("neongrid.tooltip.disc").withStyle(ChatFormatting.GRAY));
        builder.accept(Component.translatable("neongrid.tooltip.back").withStyle(ChatFormatting.BLUE));
        if (t < NeonGrid.MAX_TIER) builder.accept(Component.translatable("neongrid.tooltip.upgrade").withStyle(ChatFormatting.DARK_GRAY));
    }

    private static String fmt(float f) {
        // Whole values drop the decimal part: 6.0 prints as "6", while 6.5 prints as "6.5".
        return f == (int) f ? Integer.toString((int) f) : Float.toString(f);
    }

    /** A thrown disc stamps a launch token; it only recovers after the same flight has aged out. */
    public static boolean isThrown(ItemStack stack) {
        return stack.has(NeonGrid.THROWN.get());
    }

    public static void recoverIfStale(ItemStack stack, long gameTime) {
        // A token is the launch tick times 1000 plus a value from 0 to 999, so dividing by 1000
        // recovers the launch tick. For example, token 5000042 gives tick 5000, and it is cleared
        // once game time passes 5200. A launch tick later than the current game time is also
        // cleared.
        Long token = stack.get(NeonGrid.THROWN.get());
        if (token == null) return;
        long launched = token / 1000L;
        if (gameTime - launched > RECOVER_TICKS || launched > gameTime) {
            stack.remove(NeonGrid.THROWN.get());
        }
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A disc that is already out cannot be thrown again. The server first tries recovery, so a
        // stale token is cleared and the next use succeeds.
        if (isThrown(stack)) {
            if (level instanceof ServerLevel) recoverIfStale(stack, level.getGameTime());
            return InteractionResult.FAIL;
        }
        if (level instanceof ServerLevel sl) {
            // The random part keeps tokens from two throws in the same tick distinct, while the
            // launch tick can still be recovered by division.
            long token = sl.getGameTime() * 1000L + player.getRandom().nextInt(1000);
            GridDiscEntity disc = new GridDiscEntity(sl, player, stack, token);
            disc.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, GridDiscEntity.SPEED, 0.3F);
            sl.addFreshEntity(disc);
            stack.set(NeonGrid.THROWN.get(), token);
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.TRIDENT_THROW, SoundSource.PLAYERS, 0.9F, 1.7F);
        }
        // The 8-tick cooldown is applied on both client and server, whether or not a disc was
        // spawned.
        player.getCooldowns().addCooldown(stack, 8);
        return InteractionResult.SUCCESS;
    }

    /** Safety net: if the thrown disc's entity is ever lost, still recover after 10 s. */
    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
        // The check runs once per 20 ticks of the holder's own tick count rather than every tick.
        if (entity.tickCount % 20 == 0) {
            recoverIfStale(stack, level.getGameTime());
        }
    }
}
