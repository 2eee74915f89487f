// Stand-in for Minecraft: not a renderer, it records what it is asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    public final List<String> drawn = new ArrayList<>();
    boolean renderHitBoxes;
    public boolean shouldRenderHitBoxes() { return renderHitBoxes; }
    public void setRenderHitBoxes(boolean renderHitBoxes) { this.renderHitBoxes = renderHitBoxes; }
    public void setRenderShadow(boolean renderShadow) {}
    /**
     * Only appends a text line to drawn; Minecraft's dispatcher draws the model.
     */
    public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        drawn.add("draw " + entity.getType() + " at " + x + " " + y + " " + z + " yaw " + yaw);
    }
}
