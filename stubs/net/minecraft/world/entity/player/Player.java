// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.Random;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Random random;

    public Player(Level level, long seed) {
        super(EntityType.PLAYER, level);
        this.random = new Random(seed);
    }

    @Override
    public void tick() {
        // Only inventory ticking and the Post event run here; the game's tick also handles
        // movement and food, and Forge posts a Pre event first.
        for (int i = 0; i < this.inventory.getContainerSize(); i++) {
            EquipmentSlot slot = i == 40 ? EquipmentSlot.OFFHAND : i == this.inventory.getSelectedSlot() ? EquipmentSlot.MAINHAND : null;
            this.inventory.getItem(i).inventoryTick(level(), this, slot);
        }
        TickEvent.PlayerTickEvent.Post.BUS.post(new TickEvent.PlayerTickEvent.Post(this));
    }

    public Inventory getInventory() { return this.inventory; }
    public Abilities getAbilities() { return this.abilities; }
    public ItemCooldowns getCooldowns() { return this.cooldowns; }
    public Random getRandom() { return this.random; }
    public ItemStack getMainHandItem() { return this.inventory.getItem(this.inventory.getSelectedSlot()); }
    public ItemStack getOffhandItem() { return this.inventory.getItem(40); }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }

    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }
}
