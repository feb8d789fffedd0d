// Stand-in for Minecraft's SubmitNodeCollector.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public final List<Item> items = new ArrayList<>();

    public record Item(ItemStack stack, Matrix4f pose, int light, int overlay) {
    }

    public void submitItem(Matrix4f pose, ItemStack stack, int light, int overlay) { this.items.add(new Item(stack, new Matrix4f(pose), light, overlay)); }
}
