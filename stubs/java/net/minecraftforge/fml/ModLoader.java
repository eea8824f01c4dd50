// Stand-in for FML's ModLoader: finds the @Mod and @Mod.EventBusSubscriber classes in the classpath's folders, as
// FML scans mod files; registers the subscribers on their bus, constructs the mods, then posts the common and client
// setup events and runs their enqueued work. Its main is the start: it loads the mods and prints what the mod registered.
package net.minecraftforge.fml;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import dev.xkmc.l2tabs.tabs.core.TabRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import org.apache.logging.log4j.core.config.Configurator;
import org.objectweb.asm.*;

public final class ModLoader {

	private static final Set<String> MARKERS = Set.of("Lnet/minecraftforge/fml/common/Mod;", "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");

	private static boolean loaded;

	private ModLoader() {
	}

	public static void main(String[] args) {
		Configurator.setRootLevel(org.apache.logging.log4j.Level.INFO);
		load();
		NetworkRegistry.getChannel(new ResourceLocation("cnpchostility", "main")).getMessageTypes()
				.forEach(type -> System.out.println("message " + type.getSimpleName() + " on cnpchostility:main"));
		TabRegistry.getTabs().forEach(tab -> System.out.println("tab " + tab.order + ": " + tab.title.getString()));
	}

	public static synchronized void load() {
		if (loaded) {
			return;
		}
		loaded = true;
		try {
			List<Class<?>> mods = new ArrayList<>();
			List<Class<?>> subscribers = new ArrayList<>();
			for (String name : scan()) {
				Class<?> type = Class.forName(name, false, ClassLoader.getSystemClassLoader());
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null) {
					ModList.get().mods.add(mod.value());
					mods.add(type);
				} else {
					subscribers.add(type);
				}
			}
			IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
			for (Class<?> type : subscribers) {
				// The Dist in the annotation is ignored, so every subscriber is registered,
				// whereas FML registers one only on the sides it lists.
				boolean onModBus = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
				(onModBus ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
			// All subscribers are registered before any mod is built, whereas FML registers a
			// mod's subscribers just after constructing that mod.
			for (Class<?> type : mods) {
				type.getConstructor().newInstance();
			}
			// Client setup is always posted here, whereas FML posts FMLClientSetupEvent only on
			// the client.
			for (ParallelDispatchEvent event : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
				modBus.post(event);
				event.runEnqueuedWork();
			}
		} catch (ReflectiveOperationException | IOException | URISyntaxException e) {
			throw new IllegalStateException("mod loading failed", e);
		}
	}

	/** The names of the classes marked @Mod or @Mod.EventBusSubscriber, read with ASM without loading them. */
	private static Set<String> scan() throws IOException, URISyntaxException {
		Set<String> found = new TreeSet<>();
		for (URL root : Collections.list(ClassLoader.getSystemClassLoader().getResources(""))) {
			if (!"file".equals(root.getProtocol())) {
				continue;
			}
			try (Stream<Path> files = Files.walk(Path.of(root.toURI()))) {
				files.filter(file -> file.toString().endsWith(".class")).forEach(file -> {
					try {
						ClassReader reader = new ClassReader(Files.readAllBytes(file));
						reader.accept(new ClassVisitor(Opcodes.ASM9) {
							@Override
							public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
								if (MARKERS.contains(descriptor)) {
									found.add(reader.getClassName().replace('/', '.'));
								}
								return null;
							}
						}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
					} catch (IOException e) {
						throw new UncheckedIOException(e);
					}
				});
			}
		}
		return found;
	}
}
