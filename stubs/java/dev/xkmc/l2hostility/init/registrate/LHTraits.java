// Stand-in for L2Hostility's trait registry: a few of its traits with their max levels, each with its trait item
// under the same id.
package dev.xkmc.l2hostility.init.registrate;

import java.util.function.Supplier;

import dev.xkmc.l2hostility.content.traits.base.MobTrait;
import dev.xkmc.l2hostility.content.traits.common.*;
import dev.xkmc.l2hostility.content.traits.legendary.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public final class LHTraits {

	private static final IForgeRegistry<MobTrait> REGISTRY = new ForgeRegistry<>();

	public static final Supplier<IForgeRegistry<MobTrait>> TRAITS = () -> REGISTRY;

	static {
		trait("fiery", new FieryTrait());
		trait("invisible", new InvisibleTrait());
		trait("master", new MasterTrait());
		trait("undying", new UndyingTrait());
		trait("poison", new TargetEffectTrait(3, MobEffects.f_19614_));
		trait("split", new MobTrait(3));
		trait("growth", new MobTrait(3));
	}

	private LHTraits() {
	}

	/** Registration happens as this class loads. */
	public static void register() {
	}

	private static void trait(String name, MobTrait trait) {
		ResourceLocation id = new ResourceLocation("l2hostility", name);
		REGISTRY.register(id, trait);
		ForgeRegistries.ITEMS.register(id, new Item());
	}
}
