/*
 * Two RETURN injections on LivingEntity share one NPC test. They change only a false result for
 * MobEffects.f_19609_ into true. Results that are already true, and every other effect, pass
 * through unchanged.
 */
package bin.cnpchostility.mixin;

/**
 * Global override for invisibility potion effects on NPCs.
 *
 * <p>When {@code addEffect} or {@code canBeAffected} would refuse an invisibility
 * effect for a CNPC NPC, the result is forced to true, regardless of source.</p>
 */
@org.spongepowered.asm.mixin.Mixin(net.minecraft.world.entity.LivingEntity.class)
public class MixinLivingEntityPotionRedirect {

    /**
     * Walks the superclass chain comparing class names, so the NPC class is never referenced
     * directly. For example, a subclass two levels below matches on the second getSuperclass step.
     * The loop returns false once getSuperclass yields null past Object.
     */
    @org.spongepowered.asm.mixin.Unique
    private static boolean cnpchostility$isNPC(net.minecraft.world.entity.LivingEntity entity) {
        Class<?> clazz = entity.getClass();
        do {
            if (clazz.getName().equals("noppes.npcs.entity.EntityNPCInterface")) return true;
            clazz = clazz.getSuperclass();
        } while (clazz != null);
        return false;
    }

    @org.spongepowered.asm.mixin.injection.Inject(method = {"addEffect", "m_7292_"}, at = {@org.spongepowered.asm.mixin.injection.At("RETURN")}, cancellable = true)
    private void cnpchostility$forceAllowInvisibility(net.minecraft.world.effect.MobEffectInstance effect, org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        boolean original = cir.getReturnValue();
        // The null check guards m_19544_. The class walk runs only on the false path, never for
        // accepted effects.
        if (!original && effect != null) {
            if (effect.m_19544_() == net.minecraft.world.effect.MobEffects.f_19609_
                    && cnpchostility$isNPC((net.minecraft.world.entity.LivingEntity) (Object) this)) {
                cir.setReturnValue(true);
            }
        }
    }

    @org.spongepowered.asm.mixin.injection.Inject(method = {"canBeAffected", "m_7301_"}, at = {@org.spongepowered.asm.mixin.injection.At("RETURN")}, cancellable = true)
    private void cnpchostility$forceCanBeAffected(net.minecraft.world.effect.MobEffectInstance effect, org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        boolean original = cir.getReturnValue();
        // Same rule as the addEffect hook, applied to the check result.
        if (!original && effect != null) {
            if (effect.m_19544_() == net.minecraft.world.effect.MobEffects.f_19609_
                    && cnpchostility$isNPC((net.minecraft.world.entity.LivingEntity) (Object) this)) {
                cir.setReturnValue(true);
            }
        }
    }
}
