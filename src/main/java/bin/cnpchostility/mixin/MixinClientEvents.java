package bin.cnpchostility.mixin;

import dev.xkmc.l2hostility.events.ClientEvents;

/**
 * Client-side: pushes L2Hostility's trait line upward for CustomNPC entities whose name is shown.
 *
 * <p>The {@code offset} argument of {@code renderNameTag} is modified at HEAD by a fraction of
 * the NPC's height:
 * <ul>
 *   <li>no title -> +0.15 of the height</li>
 *   <li>title present -> +0.25 of the height</li>
 * </ul>
 */
@org.spongepowered.asm.mixin.Mixin(value = ClientEvents.class, remap = false)
public class MixinClientEvents {

    @org.spongepowered.asm.mixin.injection.ModifyVariable(
            method = "renderNameTag",
            at = @org.spongepowered.asm.mixin.injection.At("HEAD"),
            argsOnly = true,
            ordinal = 0
    )
    private static float cnpchostility$offsetNpcTraits(
            float offset,
            net.minecraftforge.client.event.RenderNameTagEvent event
    ) {
        if (event.getEntity() instanceof noppes.npcs.entity.EntityNPCInterface npc && npc.display.showName()) {
            offset += npc.m_20206_() * (npc.display.getTitle().isEmpty() ? 0.15f : 0.25f);
        }
        return offset;
    }
}
