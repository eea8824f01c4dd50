// Stand-in for L2Hostility's client events: over a mob with traits it draws the trait line, raised by the offset it is
// given, above the mob's height.
package dev.xkmc.l2hostility.events;

import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "l2hostility")
public class ClientEvents {

	@SubscribeEvent
	public static void onRenderNameTag(RenderNameTagEvent event) {
		if (event.getEntity() instanceof LivingEntity mob) {
			mob.getCapability(MobTraitCap.CAPABILITY).ifPresent(cap -> {
				if (!cap.traits.isEmpty()) {
					String line = cap.traits.keySet().stream().map(trait -> trait.getDesc().getString()).collect(Collectors.joining(" "));
					renderNameTag(event, Component.m_237113_(line), event.getPoseStack(), 0);
				}
			});
		}
	}

	private static void renderNameTag(RenderNameTagEvent event, Component text, PoseStack pose, float offset) {
		pose.m_252880_(0, event.getEntity().m_20206_() + 0.5f + offset, 0);
	}
}
