/*
 * Intercepts the addListener calls inside CustomNPC's client guiPostInit handler, dropping the
 * three stock inventory tab widgets and passing every other listener on to the screen event
 * unchanged.
 */
package bin.cnpchostility.mixin;

import net.minecraftforge.client.event.ScreenEvent;

import noppes.npcs.client.ClientEventHandler;
import noppes.npcs.client.gui.player.tabs.InventoryTabFactions;
import noppes.npcs.client.gui.player.tabs.InventoryTabQuests;
import noppes.npcs.client.gui.player.tabs.InventoryTabVanilla;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Keeps CustomNPC's three stock player-inventory tabs (vanilla, factions, quests) from being
 * added in {@link ClientEventHandler}'s {@code guiPostInit}; every other listener is added as usual.
 */
@Mixin(value = ClientEventHandler.class, remap = false)
public class MixinCustomNpcClientEventHandler {

    /**
     * The Redirect takes over the matching addListener calls in guiPostInit, so this method must
     * itself call event.addListener for anything that should still appear on the screen.
     */
    @Redirect(
            method = "guiPostInit",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraftforge/client/event/ScreenEvent$Init$Post;addListener(Lnet/minecraft/client/gui/components/events/GuiEventListener;)V")
    )
    private void cnpchostility$replacePlayerTabsWithL2Tabs(
            ScreenEvent.Init.Post event,
            net.minecraft.client.gui.components.events.GuiEventListener listener
    ) {
        // The instanceof checks also match subclasses of these tab types, so those are dropped as
        // well.
        if (listener instanceof InventoryTabVanilla
                || listener instanceof InventoryTabFactions
                || listener instanceof InventoryTabQuests) {
            // Returning without forwarding leaves the tab unregistered, so it never shows on the
            // screen.
            return;
        }
        event.addListener(listener);
    }
}
