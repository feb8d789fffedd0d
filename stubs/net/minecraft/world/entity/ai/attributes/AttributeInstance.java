// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private final double baseValue;
    public final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    public boolean hasModifier(Identifier id) { return this.modifiers.containsKey(id); }
    public void removeModifier(Identifier id) { this.modifiers.remove(id); }

    public void addTransientModifier(AttributeModifier modifier) {
        if (this.modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException(modifier.id() + " is already applied");
    }

    public double getValue() {
        // Plain sum, without the clamp to the attribute's range that the game applies.
        return this.baseValue + this.modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
    }
}
