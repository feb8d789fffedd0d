// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public record MapColor(String name) {
    public static final MapColor COLOR_BLACK = new MapColor("color_black"), QUARTZ = new MapColor("quartz");
}
