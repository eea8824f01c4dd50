// Stand-in for ModLauncher's TransformingClassLoader: installed as the JVM's system class loader, it defines the
// classes found in the classpath's folders (the mod's, the stand-ins' and the tests') itself, passing their bytes
// through Mixin's transformer; the JDK, Mixin, ASM, JUnit and log4j come from its parent.
package cpw.mods.modlauncher;

import java.io.*;
import java.net.URL;

public class TransformingClassLoader extends ClassLoader {

	static {
		registerAsParallelCapable();
	}

	public TransformingClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				URL url = name.startsWith("cpw.mods.modlauncher.") ? null : getParent().getResource(name.replace('.', '/') + ".class");
				if (url == null || !"file".equals(url.getProtocol())) {
					return super.loadClass(name, resolve);
				}
				byte[] bytes;
				try (InputStream in = url.openStream()) {
					bytes = in.readAllBytes();
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
				bytes = ModLauncherService.transformer().transformClassBytes(name, name, bytes);
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) {
				resolveClass(loaded);
			}
			return loaded;
		}
	}
}
