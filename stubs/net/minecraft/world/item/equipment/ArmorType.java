// Stand-in for Minecraft's ArmorType.
package net.minecraft.world.item.equipment;

import java.util.Locale;

public enum ArmorType {
    HELMET, CHESTPLATE, LEGGINGS, BOOTS, BODY;

    public String getName() { return name().toLowerCase(Locale.ROOT); }
}
