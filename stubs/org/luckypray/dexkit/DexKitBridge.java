// Stand-in for DexKit (org.luckypray.dexkit, a native library on no registry here): only the members this module calls.
// DexKit searches an app's dex files; this stand-in searches the classes its class loader has under the packages a
// query names, by reflection.
package org.luckypray.dexkit;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.luckypray.dexkit.query.FindClass;
import org.luckypray.dexkit.query.FindMethod;
import org.luckypray.dexkit.result.ClassData;
import org.luckypray.dexkit.result.ClassDataList;
import org.luckypray.dexkit.result.MethodData;
import org.luckypray.dexkit.result.MethodDataList;

public final class DexKitBridge implements Closeable {
    private final ClassLoader loader;

    private DexKitBridge(ClassLoader loader) {
        this.loader = loader;
    }

    /**
     * The useMemoryDexFile flag is ignored in this stub.
     */
    public static DexKitBridge create(ClassLoader loader, boolean useMemoryDexFile) {
        return new DexKitBridge(loader);
    }

    public ClassDataList findClass(FindClass query) {
        ClassDataList found = new ClassDataList();
        // A query without searchPackages searches nothing here, because packages defaults to an
        // empty list, whereas DexKit searches the whole app when no package is given.
        for (Class<?> cls : classesIn(query.packages)) {
            if (query.matcher == null || query.matcher.matches(cls)) {
                found.add(new ClassData(cls));
            }
        }
        return found;
    }

    public MethodDataList findMethod(FindMethod query) {
        MethodDataList found = new MethodDataList();
        for (Class<?> cls : classesIn(query.packages)) {
            java.lang.reflect.Method[] methods;
            try {
                methods = cls.getDeclaredMethods();
            } catch (Throwable e) {
                continue;
            }
            for (java.lang.reflect.Method method : methods) {
                if (query.matcher == null || query.matcher.matches(method)) {
                    found.add(new MethodData(method));
                }
            }
        }
        return found;
    }

    /**
     * Empty in this stub; DexKit's close releases its native instance.
     */
    @Override
    public void close() {
    }

    /** The classes the loader finds under the packages, loaded without initialising them. */
    private List<Class<?>> classesIn(List<String> packages) {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNamesIn(packages)) {
            try {
                // A class that fails to load is dropped in this stub, while DexKit reads the dex
                // data without loading classes.
                classes.add(Class.forName(name, false, loader));
            } catch (Throwable e) {
                // a class that cannot be loaded is not in the search
            }
        }
        return classes;
    }

    /** Each class once, however many roots of the loader hold its package. */
    private Set<String> classNamesIn(List<String> packages) {
        Set<String> names = new LinkedHashSet<>();
        for (String pkg : packages) {
            String path = pkg.replace('.', '/');
            try {
                Enumeration<URL> roots = loader.getResources(path);
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if ("jar".equals(root.getProtocol())) {
                        JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                        Collections.list(jar.entries()).stream().map(e -> e.getName())
                                .filter(n -> n.startsWith(path + "/") && n.endsWith(".class"))
                                .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
                    } else {
                        Path dir = Paths.get(root.toURI());
                        try (Stream<Path> files = Files.walk(dir)) {
                            files.filter(f -> f.toString().endsWith(".class")).forEach(f -> {
                                String relative = dir.relativize(f).toString().replace(File.separatorChar, '.');
                                names.add(pkg + "." + relative.substring(0, relative.length() - 6));
                            });
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException(e);
            }
        }
        return names;
    }
}
