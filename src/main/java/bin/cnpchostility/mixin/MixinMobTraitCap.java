/*
 * Changes how MobTraitCap.tick treats Custom NPCs. The head injection finds an NPC by walking its
 * class chain, sets a per-thread flag and forces stage to POST_INIT. While that flag is set, the
 * two redirects inside tick report no trait as banned and skip the LinkedHashMap clear call. The
 * return injection removes the flag, so it reads as false again afterwards.
 */
package bin.cnpchostility.mixin;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;

import java.util.LinkedHashMap;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MobTraitCap.class, remap = false)
public class MixinMobTraitCap {

    @Shadow(remap = false)
    private MobTraitCap.Stage stage;

    @Unique
    private static final ThreadLocal<Boolean> IS_NPC_TICK = ThreadLocal.withInitial(() -> false);

    @Unique
    private static boolean cnpchostility$isNPC(LivingEntity entity) {
        // This compares class names and does not use instanceof. A subclass of EntityNPCInterface
        // matches after one or more getSuperclass steps, and Object's null superclass ends the
        // loop with false.
        Class<?> clazz = entity.getClass();
        while (clazz != null) {
            if (clazz.getName().equals("noppes.npcs.entity.EntityNPCInterface")) {
                return true;
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void cnpchostility$beforeTick(LivingEntity mob, CallbackInfo ci) {
        if (cnpchostility$isNPC(mob)) {
            IS_NPC_TICK.set(true);
            if (this.stage != MobTraitCap.Stage.POST_INIT) {
                this.stage = MobTraitCap.Stage.POST_INIT;
            }
        } else {
            IS_NPC_TICK.set(false);
        }
    }

    @Inject(method = "tick", at = @At("RETURN"))
    private void cnpchostility$afterTick(LivingEntity mob, CallbackInfo ci) {
        IS_NPC_TICK.remove();
    }

    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Ldev/xkmc/l2hostility/content/traits/base/MobTrait;isBanned()Z"))
    private boolean cnpchostility$redirectIsBanned(MobTrait instance) {
        if (IS_NPC_TICK.get()) {
            return false;
        }
        return instance.isBanned();
    }

    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Ljava/util/LinkedHashMap;clear()V"))
    private void cnpchostility$redirectClear(LinkedHashMap<?, ?> map) {
        if (!IS_NPC_TICK.get()) {
            map.clear();
        }
    }
}
