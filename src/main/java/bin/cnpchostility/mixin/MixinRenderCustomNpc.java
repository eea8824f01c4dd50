/*
 * Patches RenderCustomNpc.render so that an NPC with the MobEffects.f_19609_ effect still passes
 * the isVisibleTo check during rendering. The head injection stores the entity being rendered in
 * the shadowed npc field and prints a line to standard output on every call. The redirect then
 * reads that field, so it depends on the head injection having run earlier in the same render
 * call.
 */
package bin.cnpchostility.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import noppes.npcs.client.renderer.RenderCustomNpc;
import noppes.npcs.entity.EntityCustomNpc;
import noppes.npcs.entity.EntityNPCInterface;
import noppes.npcs.entity.data.DataDisplay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = RenderCustomNpc.class, remap = false)
public class MixinRenderCustomNpc {
    @Shadow
    private EntityNPCInterface npc;

    @Inject(method = {"render", "m_7392_"}, at = @At("HEAD"), remap = false)
    private void cnpchostility$preRender(EntityCustomNpc entity, float entityYaw, float partialTicks,
            PoseStack matrixStack, MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        // Set npc immediately
        this.npc = entity;
        System.out.println("[CNPCHostility] RenderCustomNpc.render called for: " + entity);
    }

    /**
     * require = 0 lets the mixin apply even when render has no matching isVisibleTo call; in that
     * case only the head injection has any effect.
     */
    @Redirect(method = {"render", "m_7392_"}, at = @At(value = "INVOKE", target = "Lnoppes/npcs/entity/data/DataDisplay;isVisibleTo(Lnet/minecraft/world/entity/player/Player;)Z"), remap = false, require = 0)
    private boolean cnpchostility$redirectIsVisibleTo(DataDisplay display, Player player) {
        if (npc != null && npc.m_21023_(MobEffects.f_19609_)) {
            System.out.println("[CNPCHostility] NPC has INVISIBILITY, forcing visible for render");
            return true;
        }
        // A null npc, or one for which m_21023_ is false, gets the unchanged
        // DataDisplay.isVisibleTo result.
        return display.isVisibleTo(player);
    }
}
