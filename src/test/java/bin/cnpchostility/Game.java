/*
 * Sets up the shared game for the tests. start loads the mods and builds a new server level with a
 * creative operator player, who is also set as the client's player, so client screens and server
 * logic act on the same entity. Tests call start first. npc, trait, item, cap and lastMessage then
 * use the static level and player.
 */
package bin.cnpchostility;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.init.registrate.LHTraits;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import noppes.npcs.entity.EntityCustomNpc;

/** Test helper: the loaded game with a new server level and an operator in creative mode who is the client's player. */
final class Game {

    /**
     * Replaced by every start call and read by every helper, so the helpers fail if start has not
     * run.
     */
    static ServerLevel level;
    static ServerPlayer player;

    private Game() {
    }

    static void start() {
        ModLoader.load();
        level = new ServerLevel();
        player = new ServerPlayer(level);
        // Creative mode and permission level 2 are what trait items and trait saves check; the
        // tests lower each of them to see a refusal.
        player.creative = true;
        player.permissionLevel = 2;
        level.m_7967_(player);
        // CnpcInventoryTab opens its InventoryScreen for this client player, so tab tests see the
        // same player.
        Minecraft.m_91087_().f_91074_ = player;
    }

    static EntityCustomNpc npc() {
        // The NPC is added to the level, so it appears in m_8583_ and gets level ticks.
        EntityCustomNpc npc = new EntityCustomNpc(level);
        level.m_7967_(npc);
        return npc;
    }

    static MobTrait trait(String name) {
        return LHTraits.TRAITS.get().getValue(new ResourceLocation("l2hostility", name));
    }

    static ItemStack item(String name) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("l2hostility", name)));
    }

    /**
     * orElseThrow makes this throw on entities without the capability, such as the player.
     */
    static MobTraitCap cap(LivingEntity entity) {
        return entity.getCapability(MobTraitCap.CAPABILITY).resolve().orElseThrow();
    }

    static String lastMessage() {
        // Reads the newest chat line. It throws if the player has received no message yet.
        return player.messages.get(player.messages.size() - 1).getString();
    }
}
