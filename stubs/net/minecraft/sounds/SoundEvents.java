// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent ARMOR_EQUIP_IRON = sound("item.armor.equip_iron");
    public static final SoundEvent TRIDENT_THROW = sound("item.trident.throw");
    public static final SoundEvent TRIDENT_HIT = sound("item.trident.hit");
    public static final SoundEvent TRIDENT_RETURN = sound("item.trident.return");
    public static final SoundEvent ITEM_BREAK = sound("entity.item.break");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = sound("block.amethyst_block.chime");

    private static SoundEvent sound(String name) { return new SoundEvent(Identifier.withDefaultNamespace(name)); }
}
