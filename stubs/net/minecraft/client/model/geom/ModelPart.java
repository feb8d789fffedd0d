// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;

public class ModelPart {
    public float x, y, z, xRot, yRot, zRot;

    public void translateAndRotate(PoseStack pose) {
        pose.translate(this.x / 16.0F, this.y / 16.0F, this.z / 16.0F);
        pose.rotate(new Quaternionf().rotationZYX(this.zRot, this.yRot, this.xRot));
    }
}
