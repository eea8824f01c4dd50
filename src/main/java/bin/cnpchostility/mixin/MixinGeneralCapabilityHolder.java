package bin.cnpchostility.mixin;

/**
 * Includes CNPC NPCs in the set of entities that should have the L2Hostility
 * mob-trait capability attached.
 *
 * <p>{@code GeneralCapabilityHolder.shouldHaveCap} returns true when the entity's
 * class hierarchy contains {@code noppes.npcs.entity.EntityNPCInterface} and the
 * capability ID is the L2Hostility traits capability.</p>
 */
@org.spongepowered.asm.mixin.Mixin(targets = "dev.xkmc.l2library.capability.entity.GeneralCapabilityHolder", remap = false)
public abstract class MixinGeneralCapabilityHolder {

    @org.spongepowered.asm.mixin.gen.Accessor("id")
    abstract net.minecraft.resources.ResourceLocation cnpchostility$getId();

    @org.spongepowered.asm.mixin.injection.Inject(method = {"shouldHaveCap"}, at = {@org.spongepowered.asm.mixin.injection.At("HEAD")}, cancellable = true)
    private void cnpchostility$shouldHaveCap(net.minecraftforge.common.capabilities.ICapabilityProvider entity, org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        if (!(entity instanceof net.minecraft.world.entity.LivingEntity le)) return;

        Class<?> clazz = le.getClass();
        boolean isNPC = false;
        do {
            if (clazz.getName().equals("noppes.npcs.entity.EntityNPCInterface")) {
                isNPC = true;
                break;
            }
            clazz = clazz.getSuperclass();
        } while (clazz != null);

        if (isNPC) {
            if (cnpchostility$getId().equals(new net.minecraft.resources.ResourceLocation("l2hostility", "traits"))) {
                cir.setReturnValue(true);
            }
        }
    }
}
