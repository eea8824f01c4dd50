package bin.cnpchostility.mixin;

/**
 * Makes FallenTraits' Clone trait work for CNPC NPCs via mixin.
 *
 * <p>The entity creation call inside {@code spawnClone} is redirected; when both the
 * original and the created clone are CNPC NPCs, the original NPC's full saved data
 * is loaded into the clone.</p>
 */
@org.spongepowered.asm.mixin.Mixin(targets = "net.kayn.fallen_traits.content.traits.basic.CloneTrait", remap = false)
@org.spongepowered.asm.mixin.Pseudo
public class MixinFallenCloneTrait {

    @org.spongepowered.asm.mixin.injection.Redirect(method = "spawnClone", at = @org.spongepowered.asm.mixin.injection.At(value = "INVOKE", target = "Lnet/minecraft/world/entity/EntityType;m_20615_(Lnet/minecraft/world/level/Level;)Lnet/minecraft/world/entity/Entity;", remap = false))
    private net.minecraft.world.entity.Entity cnpchostility$copyNpcData(net.minecraft.world.entity.EntityType<?> type, net.minecraft.world.level.Level level, net.minecraft.world.entity.Mob original, net.minecraft.server.level.ServerLevel serverLevel) {
        net.minecraft.world.entity.Entity clone = type.m_20615_(level);

        if (original instanceof noppes.npcs.entity.EntityNPCInterface && clone instanceof noppes.npcs.entity.EntityNPCInterface cloneNpc) {
            net.minecraft.nbt.CompoundTag tag = original.m_20240_(new net.minecraft.nbt.CompoundTag());
            cloneNpc.m_7378_(tag);
        }

        return clone;
    }
}
