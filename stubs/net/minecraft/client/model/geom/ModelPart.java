// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

public class ModelPart {
    public float x, y, z;

    /**
     * Translates only; no rotation.
     */
    public void translateAndRotate(PoseStack pose) { pose.translate(this.x / 16.0F, this.y / 16.0F, this.z / 16.0F); }
}
