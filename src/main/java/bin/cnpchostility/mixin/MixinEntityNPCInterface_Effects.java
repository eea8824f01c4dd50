/*
 * Hooks CustomNPC's NPC entity so that whether it carried the Curse effect is stored in
 * NpcDeathContext while die runs, and so that one refused effect can be accepted. Capture runs at
 * die's head, and clearing runs at die's return and again at the head of each tick. Each hook
 * lists two method names so either can match, and require = 0 lets a hook with no matching target
 * be skipped instead of failing the load.
 */
package bin.cnpchostility.mixin;

import bin.cnpchostility.NpcDeathContext;

/**
 * Records in {@link NpcDeathContext} whether an NPC had L2Complements' Curse effect
 * when it died, and clears that record when the death call returns and at the start of each tick.
 *
 * <p>Also lets NPCs be affected by invisibility when they would otherwise refuse it.</p>
 */
@org.spongepowered.asm.mixin.Mixin(targets = "noppes.npcs.entity.EntityNPCInterface", remap = false)
public class MixinEntityNPCInterface_Effects {

    @org.spongepowered.asm.mixin.injection.Inject(method = {"die", "m_6667_"}, at = {@org.spongepowered.asm.mixin.injection.At("HEAD")}, require = 0)
    private void cnpchostility$captureCurseAtDeath(net.minecraft.world.damagesource.DamageSource source, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not itself a LivingEntity; at
        // runtime this is the NPC.
        net.minecraft.world.entity.LivingEntity self = (net.minecraft.world.entity.LivingEntity) (Object) this;
        boolean curse = self.m_21023_(dev.xkmc.l2complements.init.registrate.LCEffects.CURSE.get());
        NpcDeathContext.capture(self, curse);
    }

    @org.spongepowered.asm.mixin.injection.Inject(method = {"die", "m_6667_"}, at = {@org.spongepowered.asm.mixin.injection.At("RETURN")}, require = 0)
    private void cnpchostility$clearDeathContext(net.minecraft.world.damagesource.DamageSource source, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        NpcDeathContext.clear((net.minecraft.world.entity.LivingEntity) (Object) this);
    }

    @org.spongepowered.asm.mixin.injection.Inject(method = {"tick", "m_8119_"}, at = {@org.spongepowered.asm.mixin.injection.At("HEAD")}, require = 0)
    private void cnpchostility$expireDeathContext(org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        // Clearing at each tick start keeps a record from outliving its death, for example when
        // die exits by an exception and the RETURN hook never runs.
        NpcDeathContext.clear((net.minecraft.world.entity.LivingEntity) (Object) this);
    }

    @org.spongepowered.asm.mixin.injection.Inject(method = {"canBeAffected", "m_7301_"}, at = {@org.spongepowered.asm.mixin.injection.At("RETURN")}, cancellable = true, require = 0)
    private void cnpchostility$allowInvisibility(net.minecraft.world.effect.MobEffectInstance effect, org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        // An already true result is left alone, so this hook can only widen what the NPC accepts.
        if (cir.getReturnValue()) return;
        // A null effect keeps the original false answer.
        if (effect == null) return;
        // The check compares by reference against the MobEffects constant, so only that exact
        // registered effect turns a refusal into true, and every other refused effect stays
        // refused.
        if (effect.m_19544_() == net.minecraft.world.effect.MobEffects.f_19609_) {
            cir.setReturnValue(true);
        }
    }
}
