// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public int getStepX() { return this == WEST ? -1 : this == EAST ? 1 : 0; }
    public int getStepY() { return this == DOWN ? -1 : this == UP ? 1 : 0; }
    public int getStepZ() { return this == NORTH ? -1 : this == SOUTH ? 1 : 0; }
    public Axis getAxis() { return getStepX() != 0 ? Axis.X : getStepY() != 0 ? Axis.Y : Axis.Z; }

    public enum Axis { X, Y, Z }
}
