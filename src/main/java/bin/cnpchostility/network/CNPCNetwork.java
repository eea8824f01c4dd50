/*
 * Carries an edited trait list for a Custom NPC from a client to the server and applies it there.
 * register must run first: it binds SaveNpcTraits to message id 0 on the cnpchostility:main
 * channel. saveNpcTraits copies the map and sends it. encode writes the entity id, the count and
 * each ID/level pair, and decode reads them back. handle checks the sender's permission, the
 * distance and the entity's type, then replaces the capability's traits and syncs them to clients.
 */
package bin.cnpchostility.network;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.init.registrate.LHTraits;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.IForgeRegistry;

public final class CNPCNetwork {
    private static final String VERSION = "1";
    /**
     * Client and server must both report version "1"; any other version string is rejected in
     * either direction.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("cnpchostility", "main"),
        () -> VERSION,
        version -> VERSION.equals(version),
        version -> VERSION.equals(version)
    );

    private CNPCNetwork() {
    }

    public static void register() {
        CHANNEL.messageBuilder(SaveNpcTraits.class, 0, NetworkDirection.PLAY_TO_SERVER)
            .encoder(SaveNpcTraits::encode)
            .decoder(SaveNpcTraits::decode)
            .consumerMainThread(SaveNpcTraits::handle)
            .add();
    }

    public static void saveNpcTraits(int entityId, Map<ResourceLocation, Integer> traits) {
        // The LinkedHashMap copy keeps the caller's iteration order, so the encoder writes entries
        // in that order and decode rebuilds them in the same order.
        CHANNEL.sendToServer(new SaveNpcTraits(entityId, new LinkedHashMap<>(traits)));
    }

    public record SaveNpcTraits(int entityId, Map<ResourceLocation, Integer> traits) {
        private static void encode(SaveNpcTraits message, FriendlyByteBuf buffer) {
            buffer.m_130130_(message.entityId);
            buffer.m_130130_(message.traits.size());
            message.traits.forEach((id, level) -> {
                buffer.m_130085_(id);
                buffer.m_130130_(level);
            });
        }

        private static SaveNpcTraits decode(FriendlyByteBuf buffer) {
            int entityId = buffer.m_130242_();
            // At most 256 entries are read. For example, a declared count of 300 gives 256 reads,
            // and the rest of the buffer is left unread.
            int size = Math.min(buffer.m_130242_(), 256);
            Map<ResourceLocation, Integer> traits = new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                // Each level is clamped to 1..100: a level of 0 becomes 1, and 250 becomes 100.
                traits.put(buffer.m_130281_(), Math.max(1, Math.min(100, buffer.m_130242_())));
            }
            return new SaveNpcTraits(entityId, traits);
        }

        private static void handle(SaveNpcTraits message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            ServerPlayer sender = context.getSender();
            // The packet is marked handled whether or not the sender passes the checks below.
            context.setPacketHandled(true);
            // Nothing happens if there is no sending player or if the sender fails m_20310_(2).
            if (sender == null || !sender.m_20310_(2)) {
                return;
            }
            context.enqueueWork(() -> {
                Entity found = sender.m_9236_().m_6815_(message.entityId);
                // The m_20280_ result is compared with 64.0 * 64.0 = 4096. An id that resolves to
                // nothing, or to an entity that is not a LivingEntity, is ignored.
                if (!(found instanceof LivingEntity living) || sender.m_20280_(living) > 64.0 * 64.0) {
                    return;
                }
                Class<?> type = living.getClass();
                // type ends as null when no class in the chain is named EntityNPCInterface, and
                // such entities are left untouched.
                while (type != null && !"noppes.npcs.entity.EntityNPCInterface".equals(type.getName())) {
                    type = type.getSuperclass();
                }
                if (type == null) {
                    return;
                }

                IForgeRegistry<MobTrait> registry = LHTraits.TRAITS.get();
                living.getCapability(MobTraitCap.CAPABILITY).ifPresent(cap -> {
                    MobTrait invisible = registry.getValue(new ResourceLocation("l2hostility", "invisible"));
                    // This is recorded before the clear, because afterwards the old trait set is
                    // gone and the check below could not tell that the invisible trait was
                    // removed.
                    boolean wasInvisible = invisible != null && cap.hasTrait(invisible);
                    cap.traits.clear();
                    message.traits.forEach((id, level) -> {
                        MobTrait trait = registry.getValue(id);
                        // Unknown IDs are dropped, and so is any ID whose m_135815_() is split or
                        // growth, in any namespace. The message map has unique keys, so no trait
                        // is put twice.
                        if (trait != null && !"split".equals(id.m_135815_()) && !"growth".equals(id.m_135815_())) {
                            cap.traits.put(trait, level);
                        }
                    });
                    // m_6842_(false) is called only when the NPC had the invisible trait before
                    // and no longer has it; otherwise the entity's state is left as it was.
                    if (wasInvisible && (invisible == null || !cap.hasTrait(invisible))) {
                        living.m_6842_(false);
                    }
                    // The sync also runs when the message map was empty, in which case the NPC is
                    // left with no traits.
                    cap.syncToClient(living);
                });
            });
        }
    }
}
