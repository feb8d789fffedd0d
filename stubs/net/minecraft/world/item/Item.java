// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.Level;

public class Item {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> builder, TooltipFlag flag) { }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) { }

    @Override
    public String toString() { return this.properties.id.location().toString(); }

    public interface TooltipContext {
    }

    public static class Properties {
        public ResourceKey<Item> id;
        public int maxDamage;
        public Item repairItem;
        public Rarity rarity;
        public boolean blockDescriptionPrefix;
        public ArmorMaterial armorMaterial;
        public ArmorType armorType;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        /**
         * Only the value is kept; the game also sets zero damage and a stack size of 1.
         */
        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
        public Properties repairable(Item repairItem) { this.repairItem = repairItem; return this; }
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties useBlockDescriptionPrefix() { this.blockDescriptionPrefix = true; return this; }

        /**
         * Only records these; the game also sets durability, armor attributes and equipment data
         * from them.
         */
        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            this.armorMaterial = material;
            this.armorType = type;
            return this;
        }
    }
}
