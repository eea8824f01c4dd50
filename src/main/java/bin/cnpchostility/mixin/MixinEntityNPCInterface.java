/*
 * Four hooks on the NPC entity fire at the end of each tick, the start of interaction, the start
 * of damage handling and the start of reset. The interaction and damage hooks pass to two private
 * helpers. Both helpers map the held item to a trait through one shared lookup, then edit the
 * trait-to-level map in the entity's MobTraitCap and call syncToClient. Whenever a helper sets a
 * return value, the mixin cancels the targeted method, so the NPC's own logic for that call is
 * skipped.
 */
package bin.cnpchostility.mixin;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.init.registrate.LHTraits;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Unique;

/**
 * Hostility installation for CNPC NPCs via mixin into EntityNPCInterface.
 *
 * <p>In creative mode, right-click with a held L2Hostility item to install/upgrade that trait
 * on the NPC, and attack the NPC with it to remove the trait. Split traits are blocked.</p>
 *
 * <p>Also clears stale invisible flags on NPCs whose traits no longer include invisibility,
 * and removes the "lord summoned" tag on reset.</p>
 */
@org.spongepowered.asm.mixin.Mixin(targets = "noppes.npcs.entity.EntityNPCInterface", remap = false)
public class MixinEntityNPCInterface {

    /**
     * Lists two method names with require = 0, so a missing target does not fail to apply.
     */
    @org.spongepowered.asm.mixin.injection.Inject(method = {"tick", "m_8119_"}, at = {@org.spongepowered.asm.mixin.injection.At("TAIL")}, require = 0)
    private void cnpchostility$clearStaleInvisibleFlag(org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        net.minecraft.world.entity.LivingEntity target = (net.minecraft.world.entity.LivingEntity) (Object) this;
        // Returns early when m_5776_ is true or when m_20145_ is false, so the flag can only be
        // cleared further down.
        if (target.m_9236_().m_5776_() || !target.m_20145_()) {
            return;
        }
        // The flag is left alone while MobEffects.f_19609_ is active on the entity.
        if (target.m_21023_(net.minecraft.world.effect.MobEffects.f_19609_)) {
            return;
        }
        // Matches trait keys by their id string. An entity without the capability counts as having
        // no such trait.
        boolean hasInvisibleTrait = target.getCapability(MobTraitCap.CAPABILITY)
                .map(cap -> cap.traits.keySet().stream().anyMatch(trait ->
                        "l2hostility:invisible".equals(trait.getID())
                ))
                .orElse(false);
        // MixinInvisibleTrait's tick hook sets this flag back to true for as long as the trait
        // remains.
        if (!hasInvisibleTrait) {
            target.m_6842_(false);
        }
    }

    /**
     * If the helper sets no result, the original interaction runs unchanged.
     */
    @org.spongepowered.asm.mixin.injection.Inject(method = {"mobInteract", "m_6071_"}, at = {@org.spongepowered.asm.mixin.injection.At("HEAD")}, cancellable = true, require = 0)
    private void cnpchostility$mobInteract(net.minecraft.world.entity.player.Player player,
                                           net.minecraft.world.InteractionHand hand,
                                           org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<net.minecraft.world.InteractionResult> cir) {
        cnpchostility$handleInstall(player, hand, cir);
    }

    /**
     * If the helper sets false, the original hurt body never runs for that hit.
     */
    @org.spongepowered.asm.mixin.injection.Inject(method = {"hurt", "m_6469_"}, at = {@org.spongepowered.asm.mixin.injection.At("HEAD")}, cancellable = true, require = 0)
    private void cnpchostility$hurt(net.minecraft.world.damagesource.DamageSource source,
                                    float amount,
                                    org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        cnpchostility$handleRemoveByAttack(source, amount, cir);
    }

    @org.spongepowered.asm.mixin.injection.Inject(method = "reset", at = {@org.spongepowered.asm.mixin.injection.At("HEAD")}, require = 0)
    private void cnpchostility$onReset(org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        net.minecraft.world.entity.LivingEntity target = (net.minecraft.world.entity.LivingEntity) (Object) this;
        target.m_19880_().remove("cnpchostility:lord_summoned");
    }

    /**
     * Guards run in order: main hand only, then m_5776_ on the player's level, then m_7500_ on the
     * player, then a trait must resolve from the held stack. Failing any guard returns with no
     * result set, so normal interaction continues.
     */
    @Unique
    private void cnpchostility$handleInstall(net.minecraft.world.entity.player.Player player,
                                              net.minecraft.world.InteractionHand hand,
                                              org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<net.minecraft.world.InteractionResult> cir) {
        if (hand != net.minecraft.world.InteractionHand.MAIN_HAND) return;
        if (player.m_9236_().m_5776_()) return;
        if (!player.m_7500_()) return;

        ItemStack stack = player.m_21120_(hand);
        MobTrait trait = cnpchostility$getTraitFromItem(stack);
        if (trait == null) return;

        // Split is rejected before the capability is read, and returning FAIL still ends the
        // interaction.
        if (cnpchostility$isSplitTrait(trait)) {
            player.m_213846_(net.minecraft.network.chat.Component
                    .m_237115_("message.cnpchostility.split_denied")
                    .m_130940_(net.minecraft.ChatFormatting.RED));
            cir.setReturnValue(net.minecraft.world.InteractionResult.FAIL);
            return;
        }

        net.minecraft.world.entity.LivingEntity target = (net.minecraft.world.entity.LivingEntity) (Object) this;
        // Without the capability nothing is set, so the NPC's own interaction runs.
        java.util.Optional<MobTraitCap> optCap = target.getCapability(MobTraitCap.CAPABILITY).resolve();
        if (optCap.isEmpty()) return;

        MobTraitCap cap = optCap.get();
        // Each click raises the level by one up to maxLevel. For example, with maxLevel 3 and
        // current 2 the trait becomes 3, and the next click only sends the add_max message.
        int maxLevel = trait.getMaxLevel();

        if (cap.traits.containsKey(trait)) {
            int current = cap.traits.get(trait);
            if (current >= maxLevel) {
                player.m_213846_(net.minecraft.network.chat.Component
                        .m_237110_("message.cnpchostility.add_max",
                                trait.getDesc(), target.m_5446_(), maxLevel)
                        .m_130940_(net.minecraft.ChatFormatting.GOLD));
            } else {
                int newLevel = current + 1;
                cap.traits.put(trait, newLevel);
                cap.syncToClient(target);
                target.m_21153_(target.m_21233_());
                player.m_213846_(net.minecraft.network.chat.Component
                        .m_237110_("message.cnpchostility.add_upgrade",
                                trait.getDesc(), target.m_5446_(),
                                current, newLevel)
                        .m_130940_(net.minecraft.ChatFormatting.GREEN));
            }
        } else {
            // A new trait starts at level 1 and goes through initialize and then postInit before
            // syncing. An upgrade only rewrites the stored number.
            int level = 1;
            cap.traits.put(trait, level);
            trait.initialize(target, level);
            trait.postInit(target, level);
            cap.syncToClient(target);
            target.m_21153_(target.m_21233_());
            // The level-aware message key is used only when the trait has more than one level.
            if (maxLevel > 1) {
                player.m_213846_(net.minecraft.network.chat.Component
                        .m_237110_("message.cnpchostility.add_success_lv",
                                trait.getDesc(), target.m_5446_(), level, maxLevel)
                        .m_130940_(net.minecraft.ChatFormatting.GREEN));
            } else {
                player.m_213846_(net.minecraft.network.chat.Component
                        .m_237110_("message.cnpchostility.add_success",
                                trait.getDesc(), target.m_5446_())
                        .m_130940_(net.minecraft.ChatFormatting.GREEN));
            }
        }
        // Both branches reach this line, including the already-at-max case, so any resolved trait
        // item used by a passing player ends with SUCCESS.
        cir.setReturnValue(net.minecraft.world.InteractionResult.SUCCESS);
    }

    /**
     * Reads the main-hand item of whatever m_7639_ returns, and it has no split check, unlike
     * install.
     */
    @Unique
    private void cnpchostility$handleRemoveByAttack(net.minecraft.world.damagesource.DamageSource source,
                                                     float amount,
                                                     org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        if (!(source.m_7639_() instanceof net.minecraft.world.entity.player.Player player)) return;
        if (player.m_9236_().m_5776_()) return;
        if (!player.m_7500_()) return;

        ItemStack stack = player.m_21205_();
        MobTrait trait = cnpchostility$getTraitFromItem(stack);
        if (trait == null) return;

        net.minecraft.world.entity.LivingEntity target = (net.minecraft.world.entity.LivingEntity) (Object) this;
        java.util.Optional<MobTraitCap> optCap = target.getCapability(MobTraitCap.CAPABILITY).resolve();
        if (optCap.isEmpty()) return;

        MobTraitCap cap = optCap.get();
        // A missing trait also cancels with false. So while the capability is present, a hit with
        // any trait item under these guards deals no damage through the original method.
        if (!cap.traits.containsKey(trait)) {
            player.m_213846_(net.minecraft.network.chat.Component
                    .m_237110_("message.cnpchostility.remove_fail",
                            trait.getDesc(), target.m_5446_())
                    .m_130940_(net.minecraft.ChatFormatting.RED));
            cir.setReturnValue(false);
            return;
        }

        // The containsKey check above ensures the key is present, and the returned Integer is
        // unboxed for the message.
        int oldLevel = cap.traits.remove(trait);
        cap.syncToClient(target);
        target.m_21153_(target.m_21233_());

        player.m_213846_(net.minecraft.network.chat.Component
                .m_237110_("message.cnpchostility.remove_success",
                        trait.getDesc(), target.m_5446_(), oldLevel)
                .m_130940_(net.minecraft.ChatFormatting.GREEN));
        cir.setReturnValue(false);
    }

    @Unique
    private static boolean cnpchostility$isSplitTrait(MobTrait trait) {
        return trait != null && "l2hostility:split".equals(trait.getID());
    }

    /**
     * Reuses the item's registry key as the trait key. Only items in the l2hostility namespace
     * qualify, and the item id must equal the trait id.
     */
    @Unique
    private static MobTrait cnpchostility$getTraitFromItem(ItemStack stack) {
        // For example, an empty hand yields null before any registry lookup.
        if (stack.m_41619_()) return null;

        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) return null;
        if (!"l2hostility".equals(id.m_135827_())) return null;

        return LHTraits.TRAITS.get().getValue(id);
    }
}
