package bin.cnpchostility.mixin;

import bin.cnpchostility.util.NPCUtil;

/**
 * Prevents FieryTrait from setting CNPC NPCs on fire.
 *
 * <p>Redirects the {@code setSecondsOnFire} call in
 * L2Hostility's {@code FieryTrait.onHurtTarget} — if the target is an NPC, the
 * call is skipped.</p>
 */
@org.spongepowered.asm.mixin.Mixin(targets = "dev.xkmc.l2hostility.content.traits.common.FieryTrait", remap = false)
public class MixinFieryTrait {

    @org.spongepowered.asm.mixin.injection.Redirect(method = {"onHurtTarget"}, at = @org.spongepowered.asm.mixin.injection.At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;m_20254_(I)V", remap = false), remap = false)
    private void cnpchostility$redirectSetFire(net.minecraft.world.entity.LivingEntity instance, int seconds) {
        if (!NPCUtil.isNPC(instance)) {
            instance.m_20254_(seconds);
        }
    }
}
