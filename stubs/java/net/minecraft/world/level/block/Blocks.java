// Stand-in for Minecraft's Blocks: the chest the inventory tab shows.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block f_50091_ = new Block();
}
