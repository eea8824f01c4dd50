/*
 * Loads the mods once and checks what start-up registers: exactly one network message type on the
 * cnpchostility:main channel, the three L2Tabs tabs in fixed order, and two log lines written to
 * target/test.log.
 */
package bin.cnpchostility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bin.cnpchostility.client.tab.CnpcPlayerTabs;
import bin.cnpchostility.network.CNPCNetwork;

import dev.xkmc.l2tabs.tabs.core.TabRegistry;
import dev.xkmc.l2tabs.tabs.core.TabToken;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void loadingRegistersTheMessageAndTheTabsOnceAndLogs() throws Exception {
        ModLoader.load();

        // Set equality fails if any other message type is registered on the channel.
        assertEquals(Set.of(CNPCNetwork.SaveNpcTraits.class),
                NetworkRegistry.getChannel(new ResourceLocation("cnpchostility", "main")).getMessageTypes());
        List<TabToken<?>> tabs = TabRegistry.getTabs();
        assertEquals(List.of(CnpcPlayerTabs.INVENTORY, CnpcPlayerTabs.FACTIONS, CnpcPlayerTabs.QUESTS), tabs);
        // Order values 5100 to 5102 keep inventory, factions and quests adjacent and in that
        // order.
        assertEquals(List.of(5100, 5101, 5102), tabs.stream().map(tab -> tab.order).toList());
        // A second register call must leave the tab list unchanged, with no duplicates.
        CnpcPlayerTabs.register();
        assertEquals(tabs, TabRegistry.getTabs());

        String log = Files.readString(Path.of("target/test.log"));
        // Passing the log as the message prints the whole file when a line is missing.
        assertTrue(log.contains("INFO CNPC恶意附属 - 莱特兰·恶意 x CustomNPCs 词条兼容已加载"), log);
        assertTrue(log.contains("INFO Fallen Traits detected"), log);
    }
}
