// Stand-in for Minecraft's PlayerModel.
package net.minecraft.client.model.player;

import net.minecraft.client.model.geom.ModelPart;

public class PlayerModel {
    private final ModelPart root = new ModelPart();
    /**
     * Not root's child, unlike Minecraft.
     */
    public final ModelPart body = new ModelPart();

    public ModelPart root() { return this.root; }
}
