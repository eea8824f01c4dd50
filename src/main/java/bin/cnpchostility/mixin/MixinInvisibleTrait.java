package bin.cnpchostility.mixin;

import bin.cnpchostility.util.NPCUtil;

/**
 * Sets the invisible flag on CNPC NPCs via {@code setInvisible(true)} each time
 * L2Hostility's {@code InvisibleTrait} ticks on the server.
 */
@org.spongepowered.asm.mixin.Mixin(value = dev.xkmc.l2hostility.content.traits.common.InvisibleTrait.class, remap = false)
public class MixinInvisibleTrait {

    @org.spongepowered.asm.mixin.injection.Inject(method = {"tick"}, at = {@org.spongepowered.asm.mixin.injection.At("RETURN")})
    private void cnpchostility$onTick(net.minecraft.world.entity.LivingEntity mob, int level, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        if (!mob.m_9236_().m_5776_() && NPCUtil.isNPC(mob)) {
            mob.m_6842_(true);
        }
    }
}
