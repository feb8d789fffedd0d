package com.ixtaro.neongrid.client;

import com.ixtaro.neongrid.entity.GridDiscEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

/** Draws a disc in flight as its item, at full size and fully lit like its glow. */
public class GridDiscRenderer extends ThrownItemRenderer<GridDiscEntity> {
    public GridDiscRenderer(EntityRendererProvider.Context context) {
        super(context, 1.0F, true);
    }
}
