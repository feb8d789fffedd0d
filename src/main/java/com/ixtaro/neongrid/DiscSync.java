package com.ixtaro.neongrid;

import com.ixtaro.neongrid.item.GridDiscItem;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Tells clients which disc a player carries on their back by putting a
 * zero-value marker modifier, one id per color, on the player's armor attribute.
 */
public final class DiscSync {

    private DiscSync() {}

    public static Identifier colorId(int colorIndex) {
        // Index must be within COLORS. Index 0 gives the path "disc_on_back_cyan", and there is
        // one id per color.
        return Identifier.fromNamespaceAndPath(NeonGrid.MOD_ID, "disc_on_back_" + NeonGrid.COLORS[colorIndex]);
    }

    /**
     * First disc in the player's inventory that is neither thrown nor held in
     * either hand, or ItemStack.EMPTY.
     */
    public static ItemStack findBackDisc(Player player) {
        ItemStack heldMain = player.getMainHandItem();
        ItemStack heldOff = player.getOffhandItem();
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack st = inv.getItem(i);
            // Held stacks are skipped by identity, not equality, so an identical copy in another
            // slot still counts as worn.
            if (st.getItem() instanceof GridDiscItem
                    && !st.has(NeonGrid.THROWN.get())
                    && st != heldMain && st != heldOff) {
                return st;
            }
        }
        return ItemStack.EMPTY;
    }

    public static int colorIndex(ItemStack stack) {
        for (int i = 0; i < NeonGrid.DISCS.size(); i++) {
            if (stack.getItem() == NeonGrid.DISCS.get(i).get()) return i;
        }
        return -1;
    }

    /** Writes the marker attribute so every client can read which disc this player wears. */
    public static void updateMarker(Player player, ItemStack backDisc) {
        AttributeInstance inst = player.getAttribute(Attributes.ARMOR);
        if (inst == null) return;

        // An empty stack or an unregistered item gives -1, which matches no color, so every marker
        // is removed.
        int wantedColor = backDisc.isEmpty() ? -1 : colorIndex(backDisc);
        for (int i = 0; i < NeonGrid.COLORS.length; i++) {
            Identifier id = colorId(i);
            boolean has = inst.hasModifier(id);
            // Changes a modifier only when its state differs, since adding an id that is already
            // present throws. The amount of 0 leaves the armor value unchanged.
            if (i == wantedColor && !has) {
                inst.addTransientModifier(new AttributeModifier(id, 0, AttributeModifier.Operation.ADD_VALUE));
            } else if (i != wantedColor && has) {
                inst.removeModifier(id);
            }
        }
    }

    /**
     * Which disc to render on a player's back, read from the same attribute
     * the server writes (works for remote players).
     */
    public static ItemStack backDiscForRender(Player player) {
        AttributeInstance inst = player.getAttribute(Attributes.ARMOR);
        if (inst == null) return ItemStack.EMPTY;
        // If several markers are present, the lowest color index wins. The stack is new, so damage
        // and other components of the real disc are not shown.
        for (int i = 0; i < NeonGrid.COLORS.length; i++) {
            if (inst.hasModifier(colorId(i))) {
                return new ItemStack(NeonGrid.DISCS.get(i).get());
            }
        }
        return ItemStack.EMPTY;
    }
}
