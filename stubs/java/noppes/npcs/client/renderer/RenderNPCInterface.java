// Stand-in for CustomNPCs' NPC renderer: the NPCs it drew (EntityRenderer.render, m_7392_) are kept to be read.
package noppes.npcs.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import noppes.npcs.entity.EntityNPCInterface;

public class RenderNPCInterface {

	public final List<EntityNPCInterface> drawn = new ArrayList<>();

	public void m_7392_(EntityNPCInterface npc, float entityYaw, float partialTicks, PoseStack pose, MultiBufferSource buffer, int packedLight) {
		drawn.add(npc);
	}
}
