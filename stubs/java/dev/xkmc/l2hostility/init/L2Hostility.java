// Stand-in for L2Hostility's mod class: registers its traits, its traits capability and its attack listener.
package dev.xkmc.l2hostility.init;

import dev.xkmc.l2damagetracker.contents.attack.AttackEventHandler;
import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.events.LHAttackListener;
import dev.xkmc.l2hostility.init.registrate.LHTraits;
import net.minecraftforge.fml.common.Mod;

@Mod("l2hostility")
public class L2Hostility {

	public L2Hostility() {
		LHTraits.register();
		MobTraitCap.register();
		AttackEventHandler.register(new LHAttackListener());
	}
}
