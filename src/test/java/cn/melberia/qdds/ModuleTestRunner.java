package cn.melberia.qdds;

import java.net.URL;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads javax.* classes into its sandbox, but the module has its own classes in package javax
 * (SetupAction): this runner lets the sandbox load the project's own (class files, not jars), so they see the sandbox's classes.
 */
public class ModuleTestRunner extends RobolectricTestRunner {
    public ModuleTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                if (name.startsWith("javax.")) {
                    URL url = ModuleTestRunner.class.getClassLoader().getResource(name.replace('.', '/') + ".class");
                    return url != null && "file".equals(url.getProtocol());
                }
                return super.shouldAcquire(name);
            }
        };
    }
}
