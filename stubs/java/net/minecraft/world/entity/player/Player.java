// Stand-in for Minecraft's Player: its game mode (creative or not), the system messages it was sent (kept to be
// read), attacking an entity and interacting with one.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {

	public final List<Component> messages = new ArrayList<>();
	public boolean creative;

	protected Player(Level level) {
		super(EntityType.f_20532_, level);
	}

	public boolean m_7500_() {
		return creative;
	}

	public void m_213846_(Component message) {
		messages.add(message);
	}

	public void m_5706_(Entity target) {
		target.m_6469_(new DamageSource("player", this, this), 1);
	}

	public InteractionResult m_36157_(Entity target, InteractionHand hand) {
		return target.m_6096_(this, hand);
	}
}
