/*
 * Injects twice into the stats screen: at the end of m_7856_ to add a button with a fixed id, and
 * at the start of buttonEvent to catch that id. A click opens GuiNpcTraits as a sub-GUI for the
 * NPC read through AccessorGuiNPCInterface2. The event is then cancelled, so the screen's own
 * handler never sees the id.
 */
package bin.cnpchostility.mixin;

import bin.cnpchostility.client.gui.GuiNpcTraits;

import noppes.npcs.client.gui.mainmenu.GuiNpcStats;
import noppes.npcs.shared.client.gui.components.GuiButtonNop;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a "Traits" button to the CustomNPC stats panel that opens
 * {@link GuiNpcTraits} for the edited NPC as a sub-GUI.
 */
@org.spongepowered.asm.mixin.Mixin(value = GuiNpcStats.class, remap = false)
public abstract class MixinGuiNpcStats {

    /**
     * If this id matched one the stats screen already uses, clicks on that button would be caught
     * here instead.
     */
    @org.spongepowered.asm.mixin.Unique
    private static final int CNPCHOSTILITY_TRAITS_BUTTON = 2200;

    @org.spongepowered.asm.mixin.injection.Inject(method = {"m_7856_"}, at = {@org.spongepowered.asm.mixin.injection.At("TAIL")})
    private void cnpchostility$addTraitsButton(CallbackInfo ci) {
        GuiNpcStats screen = (GuiNpcStats) (Object) this;
        // Placed relative to guiLeft and guiTop, so it moves with the screen.
        screen.addButton(new GuiButtonNop(screen, CNPCHOSTILITY_TRAITS_BUTTON, screen.guiLeft + 355, screen.guiTop + 186, 56, 20, "gui.cnpchostility.traits"));
    }

    @org.spongepowered.asm.mixin.injection.Inject(method = "buttonEvent", at = {@org.spongepowered.asm.mixin.injection.At("HEAD")}, cancellable = true)
    private void cnpchostility$openTraits(GuiButtonNop button, CallbackInfo ci) {
        if (button.id == CNPCHOSTILITY_TRAITS_BUTTON) {
            GuiNpcStats screen = (GuiNpcStats) (Object) this;
            screen.setSubGui(new GuiNpcTraits(((AccessorGuiNPCInterface2) screen).cnpchostility$getNpc()));
            ci.cancel();
        }
    }
}
