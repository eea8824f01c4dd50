/*
 * Lets an editor pick L2Hostility traits and levels for a CustomNPCs NPC in a scrolling two-column
 * grid. The constructor fills traits from the LHTraits registry and seeds selected (trait id to
 * level) from the NPC's MobTraitCap; clicks in m_6375_ then edit selected, which reaches the
 * server through CNPCNetwork.saveNpcTraits, either from save() or immediately on the removal
 * click. Favorites are a client-side set loaded from and written to a config text file and only
 * affect sort order and border color. Rendering and click handling share the same grid geometry,
 * so list index i maps to the same cell in both.
 */
package bin.cnpchostility.client.gui;

import bin.cnpchostility.network.CNPCNetwork;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.init.registrate.LHTraits;
import dev.xkmc.l2library.base.NamedEntry;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import noppes.npcs.client.gui.util.GuiNPCInterface;
import noppes.npcs.entity.EntityNPCInterface;

public class GuiNpcTraits extends GuiNPCInterface {

    private static final int ROW_HEIGHT = 24;
    private static final int COLUMNS = 2;
    private static final int COLUMN_GAP = 4;
    /**
     * Resolved once at class load against the client instance's f_91069_ directory, so every
     * screen shares one favorites file.
     */
    private static final Path FAVORITES_FILE = Minecraft.m_91087_().f_91069_.toPath().resolve("config").resolve("cnpchostility-trait-favorites.txt");
    private final EntityNPCInterface npc;
    private final List<MobTrait> traits = new ArrayList<>();
    /**
     * Trait id to level; the LinkedHashMap keeps capability order first, then traits added in this
     * screen.
     */
    private final Map<ResourceLocation, Integer> selected = new LinkedHashMap<>();
    private final Set<ResourceLocation> favorites = new HashSet<>();
    private int scroll;

    public GuiNpcTraits(EntityNPCInterface npc) {
        super(npc);
        this.npc = npc;
        this.imageWidth = 320;
        this.imageHeight = 220;
        this.drawDefaultBackground = false;

        // Favorites must load before sortTraits, which ranks favorites first.
        loadFavorites();
        LHTraits.TRAITS.get().getValues().forEach(traits::add);
        sortTraits();

        // Only ids that parse are kept, so a trait with an unparsable ID is listed but never
        // starts selected.
        npc.getCapability(MobTraitCap.CAPABILITY).ifPresent(cap -> cap.traits.forEach((trait, level) -> {
            ResourceLocation id = ResourceLocation.m_135820_(trait.getID());
            if (id != null) {
                selected.put(id, level);
            }
        }));
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280509_(this.guiLeft, this.guiTop, this.guiLeft + this.imageWidth, this.guiTop + this.imageHeight, 0xFF373737);
        graphics.m_280509_(this.guiLeft + 1, this.guiTop + 1, this.guiLeft + this.imageWidth - 1, this.guiTop + this.imageHeight - 1, 0xFFC6C6C6);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        graphics.m_280653_(this.f_96547_, Component.m_237115_("gui.cnpchostility.traits.title"), this.f_96543_ / 2, this.guiTop + 8, 0x404040);

        int listTop = this.guiTop + 25;
        int listBottom = this.guiTop + this.imageHeight - 25;
        // With imageWidth 320 this gives (320 - 40 - 4) / 2 = 138 pixels per column; m_6375_
        // repeats this math and must stay in step with it.
        int columnWidth = (this.imageWidth - 40 - COLUMN_GAP) / COLUMNS;
        graphics.m_280509_(this.guiLeft + 8, listTop - 4, this.guiLeft + this.imageWidth - 14, listBottom + 4, 0xFF373737);
        graphics.m_280509_(this.guiLeft + 9, listTop - 3, this.guiLeft + this.imageWidth - 15, listBottom + 3, 0xFF8B8B8B);
        List<Component> hoveredTooltip = null;
        graphics.m_280588_(this.guiLeft + 8, listTop, this.guiLeft + this.imageWidth - 14, listBottom);
        for (int i = 0; i < traits.size(); i++) {
            MobTrait trait = traits.get(i);
            ResourceLocation id = ResourceLocation.m_135820_(trait.getID());
            if (id == null) {
                continue;
            }
            // Grid position comes from the list index even for skipped entries, matching how
            // m_6375_ turns a click back into index = row * 2 + column.
            int column = i % COLUMNS;
            int row = i / COLUMNS;
            int x = this.guiLeft + 12 + column * (columnWidth + COLUMN_GAP);
            int y = listTop + row * ROW_HEIGHT - scroll;
            // Rows entirely above listTop or below listBottom are skipped; partly visible ones are
            // still drawn.
            if (y + ROW_HEIGHT < listTop || y > listBottom) {
                continue;
            }
            boolean disabled = isDisabled(id);
            boolean active = selected.containsKey(id);
            // Favorite gold beats active white for the border, while the disabled fill beats the
            // active fill.
            int border = favorites.contains(id) ? 0xFFFFD700 : active ? 0xFFFFFFFF : 0xFFA0A0A0;
            int color = disabled ? 0xFF202020 : active ? 0xFF6A6A6A : 0xFFC6C6C6;
            graphics.m_280509_(x, y, x + columnWidth, y + ROW_HEIGHT - 3, border);
            graphics.m_280509_(x + 1, y + 1, x + columnWidth - 1, y + ROW_HEIGHT - 4, color);
            ItemStack icon = traitItem(id);
            if (!icon.m_41619_()) {
                graphics.m_280480_(icon, x + 3, y + 2);
            }
            graphics.m_280614_(this.f_96547_, trait.getDesc(), x + 24, y + 7, disabled ? 0x606060 : active ? 0xFFFFFF : 0x404040, false);
            if (active && !disabled) {
                String level = "Lv." + selected.get(id);
                graphics.m_280056_(this.f_96547_, level, x + columnWidth - this.f_96547_.m_92895_(level) - 5, y + 7, 0xFFFF80, false);
            }
            // The hover area excludes the 3-pixel gap at the bottom of each cell; if several cells
            // matched, the last one wins, and the tooltip is drawn after the loop so it sits above
            // every row and the scrollbar.
            if (mouseX >= x && mouseX < x + columnWidth && mouseY >= y && mouseY < y + ROW_HEIGHT - 3) {
                hoveredTooltip = new ArrayList<>();
                hoveredTooltip.add(trait.getFullDesc(selected.get(id)));
                if (disabled) {
                    hoveredTooltip.add(Component.m_237115_("gui.cnpchostility.traits.disabled"));
                } else {
                    trait.addDetail(hoveredTooltip);
                    // The default-description line is added when I18n's check on the trait's
                    // ".desc" key is false.
                    if (!I18n.m_118936_(trait.getDescriptionId() + ".desc")) {
                        hoveredTooltip.add(Component.m_237115_("gui.cnpchostility.traits.default_desc"));
                    }
                    hoveredTooltip.add(Component.m_237115_("gui.cnpchostility.traits.remove_hint"));
                }
            }
        }
        graphics.m_280618_();
        drawScrollbar(graphics, listTop, listBottom);
        if (hoveredTooltip != null) {
            graphics.m_280666_(this.f_96547_, hoveredTooltip, mouseX, mouseY);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int listTop = this.guiTop + 25;
        int listBottom = this.guiTop + this.imageHeight - 25;
        int columnWidth = (this.imageWidth - 40 - COLUMN_GAP) / COLUMNS;
        int relativeX = (int) mouseX - (this.guiLeft + 12);
        int column = relativeX / (columnWidth + COLUMN_GAP);
        // The column stride is 138 + 4 = 142: relativeX 150 gives column 1 with remainder 8, a
        // hit, while relativeX 140 gives remainder 140, which lands in the gap and falls through
        // to super.
        if (relativeX >= 0 && column >= 0 && column < COLUMNS && relativeX % (columnWidth + COLUMN_GAP) < columnWidth && mouseY >= listTop && mouseY < listBottom) {
            int row = (int) (mouseY - listTop + scroll) / ROW_HEIGHT;
            int index = row * COLUMNS + column;
            if (index >= 0 && index < traits.size()) {
                ResourceLocation id = ResourceLocation.m_135820_(traits.get(index).getID());
                if (id != null && !isDisabled(id)) {
                    // Left click with the m_96639_ modifier toggles the favorite (add returns
                    // false when the id is already present) and returns before any level change.
                    if (button == 0 && Screen.m_96639_()) {
                        if (!favorites.add(id)) {
                            favorites.remove(id);
                        }
                        saveFavorites();
                        sortTraits();
                        return true;
                    }
                    // Removal with m_96638_ is sent to the server at once; the increment and
                    // decrement branches only edit the local map until save() runs.
                    if (button == 0 && Screen.m_96638_()) {
                        selected.remove(id);
                        CNPCNetwork.saveNpcTraits(npc.m_19879_(), selected);
                    } else if (button == 1) {
                        // Right click lowers the level; at level 1, or on an unselected trait (0 -
                        // 1 = -1), the entry is removed.
                        int value = selected.getOrDefault(id, 0) - 1;
                        if (value <= 0) {
                            selected.remove(id);
                        } else {
                            selected.put(id, value);
                        }
                    } else {
                        // Any other button, including a plain left click, raises the level by one,
                        // capped at 100.
                        selected.put(id, Math.min(100, selected.getOrDefault(id, 0) + 1));
                    }
                    return true;
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int rows = (traits.size() + COLUMNS - 1) / COLUMNS;
        // Max scroll is the content height minus the 170-pixel list area (imageHeight - 50); for
        // 30 traits that is 15 rows * 24 - 170 = 190.
        int max = Math.max(0, rows * ROW_HEIGHT - (imageHeight - 50));
        // Each wheel notch moves one row; a negative delta scrolls down, and the result is clamped
        // to 0..max.
        scroll = Math.max(0, Math.min(max, scroll + (delta < 0 ? ROW_HEIGHT : -ROW_HEIGHT)));
        return true;
    }

    /**
     * Sends the whole current selection, keyed by the NPC's m_19879_ value.
     */
    public void save() {
        CNPCNetwork.saveNpcTraits(npc.m_19879_(), selected);
    }

    private void drawScrollbar(GuiGraphics graphics, int top, int bottom) {
        int visible = bottom - top;
        int content = ((traits.size() + COLUMNS - 1) / COLUMNS) * ROW_HEIGHT;
        int x = this.guiLeft + this.imageWidth - 19;
        graphics.m_280509_(x, top, x + 6, bottom, 0xFF101010);
        if (content > visible) {
            // Thumb size scales with the visible fraction, with a minimum of 16 pixels: for
            // content 360 and visible 170 it is 28900 / 360 = 80. Its top moves linearly from top
            // to bottom - thumb as scroll goes from 0 to content - visible.
            int thumb = Math.max(16, visible * visible / content);
            int y = top + scroll * (visible - thumb) / (content - visible);
            graphics.m_280509_(x + 1, y, x + 5, y + thumb, 0xFFAAAAAA);
        }
    }

    private static boolean isDisabled(ResourceLocation id) {
        return "l2hostility".equals(id.m_135827_()) && ("split".equals(id.m_135815_()) || "growth".equals(id.m_135815_()));
    }

    private void sortTraits() {
        // Ranks favorites 0, other traits 1 and the split and growth traits 2 even if favorited,
        // then breaks ties by ID string.
        traits.sort(Comparator
                .comparingInt((MobTrait trait) -> {
                    ResourceLocation id = ResourceLocation.m_135820_(trait.getID());
                    if (id != null && isDisabled(id)) {
                        return 2;
                    }
                    return id != null && favorites.contains(id) ? 0 : 1;
                })
                .thenComparing(NamedEntry::getID));
    }

    private static ItemStack traitItem(ResourceLocation id) {
        // Uses the item registered under the same id as the trait as its icon; a null lookup
        // yields the empty stack, which render skips.
        Item item = ForgeRegistries.ITEMS.getValue(id);
        return item == null ? ItemStack.f_41583_ : new ItemStack(item);
    }

    private void loadFavorites() {
        // A missing file leaves favorites empty. Otherwise the file holds one id per line,
        // trimmed, and lines that do not parse are skipped; an IOException keeps whatever was read
        // before it.
        if (!Files.isRegularFile(FAVORITES_FILE)) {
            return;
        }
        try {
            for (String line : Files.readAllLines(FAVORITES_FILE, StandardCharsets.UTF_8)) {
                ResourceLocation id = ResourceLocation.m_135820_(line.trim());
                if (id != null) {
                    favorites.add(id);
                }
            }
        } catch (IOException ignored) {
        }
    }

    private void saveFavorites() {
        try {
            Files.createDirectories(FAVORITES_FILE.getParent());
            // Ids are written sorted, one per line, so the file content does not depend on HashSet
            // order; write failures are ignored and the in-memory toggle still applies.
            List<String> ids = favorites.stream().map(ResourceLocation::toString).sorted().toList();
            Files.write(FAVORITES_FILE, ids, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
    }

}
