// Stand-in for CustomNPCs' custom NPC renderer: draws, through RenderNPCInterface, an NPC whose display lets the
// player see it.
package noppes.npcs.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import noppes.npcs.entity.*;

public class RenderCustomNpc extends RenderNPCInterface {

	private EntityNPCInterface npc;

	public void m_7392_(EntityCustomNpc entity, float entityYaw, float partialTicks, PoseStack pose, MultiBufferSource buffer, int packedLight) {
		if (entity.display.isVisibleTo(Minecraft.m_91087_().f_91074_)) {
			super.m_7392_(entity, entityYaw, partialTicks, pose, buffer, packedLight);
		}
	}
}
