// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

public interface Attributes {
    Attribute ARMOR = new Attribute("attribute.name.armor");
    Attribute ARMOR_TOUGHNESS = new Attribute("attribute.name.armor_toughness");
}
