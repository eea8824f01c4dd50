package bin.cnpchostility.mixin;

import dev.xkmc.l2damagetracker.contents.attack.AttackCache;
import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.events.LHAttackListener;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import noppes.npcs.entity.EntityNPCInterface;

/**
 * L2Hostility trait effects applied by CNPC NPCs respect their faction
 * alignment on hits.
 *
 * <p>The {@code traitEvent(action)} call inside {@link LHAttackListener}'s {@code onHurt}
 * is redirected: when the attacker is an NPC whose faction is not aggressive to the
 * hit player or NPC, the traits are skipped. All other hits fire the traits as usual.</p>
 */
@org.spongepowered.asm.mixin.Mixin(value = LHAttackListener.class, remap = false)
public class MixinLHAttackListener {

    @org.spongepowered.asm.mixin.injection.Redirect(method = {"onHurt"}, at = @org.spongepowered.asm.mixin.injection.At(value = "INVOKE", target = "Ldev/xkmc/l2hostility/content/capability/mob/MobTraitCap;traitEvent(Ljava/util/function/BiConsumer;)V"))
    private void cnpchostility$filterFriendlyTraitEffects(MobTraitCap cap, java.util.function.BiConsumer<MobTrait, Integer> action, AttackCache cache, ItemStack weapon) {
        LivingEntity attacker = cache.getAttacker();
        LivingEntity target = cache.getAttackTarget();

        if (attacker instanceof EntityNPCInterface npc) {
            if (target instanceof Player player) {
                // Hitting the player is governed by the NPC's faction flag.
                if (!npc.getFaction().isAggressiveToPlayer(player)) return;
            } else if (target instanceof EntityNPCInterface targetNpc) {
                if (!npc.getFaction().isAggressiveToNpc(targetNpc)) return;
            }
        }

        cap.traitEvent(action);
    }
}
