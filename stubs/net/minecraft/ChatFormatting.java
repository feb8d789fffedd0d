// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { DARK_GREEN, DARK_GRAY, BLUE, AQUA, GRAY }
