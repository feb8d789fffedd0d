// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private final int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int damage;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return this.item == Items.AIR || this.count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : this.item; }
    /**
     * Sees only components set on this stack, not the item's default components as the game does.
     */
    public boolean has(DataComponentType<?> type) { return this.components.containsKey(type); }
    public <T> void set(DataComponentType<T> type, T value) { this.components.put(type, value); }
    public void remove(DataComponentType<?> type) { this.components.remove(type); }
    /**
     * Read from item properties; the game reads the stack's own max-damage component.
     */
    public int getMaxDamage() { return this.item.properties.maxDamage; }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getDamageValue() { return this.damage; }
    public void setDamageValue(int damage) { this.damage = Math.max(0, Math.min(damage, getMaxDamage())); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) this.components.get(type); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return has(type) ? get(type) : fallback; }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(this.item, count);
        copy.components.putAll(this.components);
        copy.damage = this.damage;
        return copy;
    }

    public void inventoryTick(Level level, Entity entity, EquipmentSlot slot) {
        if (!isEmpty() && level instanceof ServerLevel sl) this.item.inventoryTick(this, sl, entity, slot);
    }

    @Override
    public String toString() { return this.count + " " + getItem() + (this.damage > 0 ? " (damage " + this.damage + ")" : ""); }
}
