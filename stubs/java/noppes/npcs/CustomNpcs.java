// Stand-in for CustomNPCs' mod class: registers CNPC's client event handler on the Forge bus.
package noppes.npcs;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import noppes.npcs.client.ClientEventHandler;

@Mod("customnpcs")
public class CustomNpcs {

	public CustomNpcs() {
		MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
	}
}
