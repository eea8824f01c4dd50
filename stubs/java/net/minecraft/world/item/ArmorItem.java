// Stand-in for Minecraft's ArmorItem and its armour piece types.
package net.minecraft.world.item;

public class ArmorItem extends Item {

	public enum Type {
		HELMET, CHESTPLATE, LEGGINGS, BOOTS
	}
}
