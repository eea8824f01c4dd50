/*
 * Spawns a squad of five equipped zombies the first time a CNPC NPC with L2Hostility's master
 * trait takes positive damage, and stops those zombies from hurting any lord-tagged entity.
 * onLivingHurt filters the event, tags the NPC and builds each zombie through equipWithRandomGear,
 * which draws from the tier arrays and turns each draw into an item with makeArmor and makeWeapon.
 * The two string tags are the only state the events share: LORD_TAG makes the summon happen once
 * per NPC, and the pairing of MINION_TAG with LORD_TAG drives the cancellation in onLivingAttack.
 */
package bin.cnpchostility.handler;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;

import java.util.Map;
import java.util.Optional;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cnpchostility", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CNPCLordHandler {
	/**
	 * Stays on the NPC after its first summon, so later hits never spawn another squad, and it
	 * also marks who minions may not attack.
	 */
	private static final String LORD_TAG = "cnpchostility:lord_summoned";
	private static final String MINION_TAG = "cnpchostility:lord_minion";
	/**
	 * Every entry must be an ArmorMaterials enum constant, because makeArmor casts to that enum;
	 * LEATHER has no case of its own and falls to each default branch.
	 */
	private static final ArmorMaterial[] ARMOR_TIERS = { ArmorMaterials.LEATHER, ArmorMaterials.GOLD,
			ArmorMaterials.CHAIN, ArmorMaterials.IRON, ArmorMaterials.DIAMOND, ArmorMaterials.NETHERITE };
	/**
	 * WOOD has no case in makeWeapon and is served by its default branches.
	 */
	private static final Tiers[] WEAPON_TIERS = { Tiers.WOOD, Tiers.GOLD, Tiers.STONE, Tiers.IRON, Tiers.DIAMOND,
			Tiers.NETHERITE };

	/**
	 * Walks from the runtime class up through each superclass, comparing names as strings so that
	 * no CNPC type is referenced; any subclass of that interface class matches.
	 */
	private static boolean isNPC(LivingEntity entity) {
		Class<?> check = entity.getClass();
		do {
			if (check.getName().equals("noppes.npcs.entity.EntityNPCInterface")) {
				return true;
			}
			check = check.getSuperclass();
		} while (check != null);
		return false;
	}

	/**
	 * Looks only at trait IDs and ignores the level stored with each trait; an entity without the
	 * capability counts as having no master trait.
	 */
	private static boolean hasMaster(LivingEntity entity) {
		Optional<MobTraitCap> opt = entity.getCapability(MobTraitCap.CAPABILITY).resolve();
		if (opt.isEmpty()) {
			return false;
		}
		for (Map.Entry<MobTrait, Integer> entry : opt.get().traits.entrySet()) {
			if ("l2hostility:master".equals(entry.getKey().getID())) {
				return true;
			}
		}
		return false;
	}

	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity.m_9236_().m_5776_()) {
			return;
		}
		if (event.getAmount() <= 0) {
			return;
		}
		if (!isNPC(entity)) {
			return;
		}
		if (!hasMaster(entity)) {
			return;
		}
		// Checked before the tag is added below, so this early return is what limits the summon to
		// one per NPC.
		if (entity.m_19880_().contains(LORD_TAG)) {
			return;
		}

		entity.m_20049_(LORD_TAG);

		Level level = entity.m_9236_();
		RandomSource random = entity.m_217043_();

		// Five zombies are built each time, and each one gets its own random position and gear.
		for (int i = 0; i < 5; i++) {
			Zombie zombie = new Zombie(level);
			// If each draw falls between 0 and 6, the offset on each horizontal axis spans -3 to
			// +3; Y is copied from the NPC unchanged.
			zombie.m_6034_(entity.m_20185_() + random.m_188503_(7) - 3, entity.m_20186_(), entity.m_20189_() + random.m_188503_(7) - 3);
			equipWithRandomGear(zombie, random);
			// Tagged before spawning, so the minion check in onLivingAttack applies from the
			// zombie's first attack.
			zombie.m_20049_(MINION_TAG);

			// Target the lord's attacker
			if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
				zombie.m_6710_(attacker);
			}

			level.m_7967_(zombie);
		}
	}

	/**
	 * The check matches any entity carrying LORD_TAG, not only the NPC that summoned these
	 * minions; hits with no source entity are left alone.
	 */
	@SubscribeEvent
	public static void onLivingAttack(LivingAttackEvent event) {
		Entity attacker = event.getSource().m_7639_();
		if (attacker == null) {
			return;
		}
		// Prevent minions from attacking the lord
		if (attacker.m_19880_().contains(MINION_TAG) &&
				event.getEntity().m_19880_().contains(LORD_TAG)) {
			event.setCanceled(true);
		}
	}

	/**
	 * Each armor slot draws its tier separately, so one zombie can wear mixed materials, for
	 * example gold helmet with diamond boots.
	 */
	private static void equipWithRandomGear(Zombie zombie, RandomSource random) {
		zombie.m_8061_(EquipmentSlot.HEAD, makeArmor(ARMOR_TIERS[random.m_188503_(ARMOR_TIERS.length)], ArmorItem.Type.HELMET));
		zombie.m_8061_(EquipmentSlot.CHEST, makeArmor(ARMOR_TIERS[random.m_188503_(ARMOR_TIERS.length)], ArmorItem.Type.CHESTPLATE));
		zombie.m_8061_(EquipmentSlot.LEGS, makeArmor(ARMOR_TIERS[random.m_188503_(ARMOR_TIERS.length)], ArmorItem.Type.LEGGINGS));
		zombie.m_8061_(EquipmentSlot.FEET, makeArmor(ARMOR_TIERS[random.m_188503_(ARMOR_TIERS.length)], ArmorItem.Type.BOOTS));

		// Weapon in main hand
		zombie.m_8061_(EquipmentSlot.MAINHAND, makeWeapon(WEAPON_TIERS[random.m_188503_(WEAPON_TIERS.length)], random));

		// 50% chance for an off-hand item (weapon or shield)
		if (random.m_188499_()) {
			// The off-hand tier is drawn even when the shield branch below is taken, in which case
			// it goes unused.
			Tiers offTier = WEAPON_TIERS[random.m_188503_(WEAPON_TIERS.length)];
			// Randomly pick weapon or shield
			if (random.m_188499_()) {
				zombie.m_8061_(EquipmentSlot.OFFHAND, makeWeapon(offTier, random));
			} else {
				zombie.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
			}
		}

		// Prevent item drop
		zombie.m_21409_(EquipmentSlot.HEAD, 0.0f);
		zombie.m_21409_(EquipmentSlot.CHEST, 0.0f);
		zombie.m_21409_(EquipmentSlot.LEGS, 0.0f);
		zombie.m_21409_(EquipmentSlot.FEET, 0.0f);
		zombie.m_21409_(EquipmentSlot.MAINHAND, 0.0f);
		zombie.m_21409_(EquipmentSlot.OFFHAND, 0.0f);
	}

	/**
	 * Selects the item by slot type first and material second; a material that is not an
	 * ArmorMaterials value would make the cast throw ClassCastException.
	 */
	private static ItemStack makeArmor(ArmorMaterial material, ArmorItem.Type type) {
		return switch (type) {
			case HELMET -> switch ((ArmorMaterials) material) {
				case GOLD -> new ItemStack(Items.f_42476_);
				case CHAIN -> new ItemStack(Items.f_42464_);
				case IRON -> new ItemStack(Items.f_42468_);
				case DIAMOND -> new ItemStack(Items.f_42472_);
				case NETHERITE -> new ItemStack(Items.f_42480_);
				default -> new ItemStack(Items.f_42407_);
			};
			case CHESTPLATE -> switch ((ArmorMaterials) material) {
				case GOLD -> new ItemStack(Items.f_42477_);
				case CHAIN -> new ItemStack(Items.f_42465_);
				case IRON -> new ItemStack(Items.f_42469_);
				case DIAMOND -> new ItemStack(Items.f_42473_);
				case NETHERITE -> new ItemStack(Items.f_42481_);
				default -> new ItemStack(Items.f_42408_);
			};
			case LEGGINGS -> switch ((ArmorMaterials) material) {
				case GOLD -> new ItemStack(Items.f_42478_);
				case CHAIN -> new ItemStack(Items.f_42466_);
				case IRON -> new ItemStack(Items.f_42470_);
				case DIAMOND -> new ItemStack(Items.f_42474_);
				case NETHERITE -> new ItemStack(Items.f_42482_);
				default -> new ItemStack(Items.f_42462_);
			};
			case BOOTS -> switch ((ArmorMaterials) material) {
				case GOLD -> new ItemStack(Items.f_42479_);
				case CHAIN -> new ItemStack(Items.f_42467_);
				case IRON -> new ItemStack(Items.f_42471_);
				case DIAMOND -> new ItemStack(Items.f_42475_);
				case NETHERITE -> new ItemStack(Items.f_42483_);
				default -> new ItemStack(Items.f_42463_);
			};
		};
	}

	/**
	 * Takes one more boolean from the same random source, so each weapon costs an extra draw
	 * beyond the tier index.
	 */
	private static ItemStack makeWeapon(Tiers tier, RandomSource random) {
		// Use sword or axe based on random choice
		if (random.m_188499_()) {
			return switch (tier) {
				case GOLD -> new ItemStack(Items.f_42430_);
				case STONE -> new ItemStack(Items.f_42425_);
				case IRON -> new ItemStack(Items.f_42383_);
				case DIAMOND -> new ItemStack(Items.f_42388_);
				case NETHERITE -> new ItemStack(Items.f_42393_);
				default -> new ItemStack(Items.f_42420_);
			};
		} else {
			return switch (tier) {
				case GOLD -> new ItemStack(Items.f_42433_);
				case STONE -> new ItemStack(Items.f_42428_);
				case IRON -> new ItemStack(Items.f_42386_);
				case DIAMOND -> new ItemStack(Items.f_42391_);
				case NETHERITE -> new ItemStack(Items.f_42396_);
				default -> new ItemStack(Items.f_42423_);
			};
		}
	}
}
