/*
 * Builds the shared logger and plugin definition for HttpPlainText once, in static initialization.
 */
package internal;

import Boolean.AcceptEncodingFunction;
import logging.PluginLogger;
import logging.PluginLoggers;
import plugins.PluginDefinition;

public abstract class PlainTextPlugin {
    public static final PluginLogger httpPlainText = PluginLoggers.create("io.ktor.client.plugins.HttpPlainText");
    public static final PluginDefinition httpPlainText$delegate;

    static {
        // The definition pairs the name with SynchronizedFactory.INSTANCE and an
        // AcceptEncodingFunction.
        httpPlainText$delegate = new PluginDefinition("HttpPlainText", SynchronizedFactory.INSTANCE, new AcceptEncodingFunction(22));
    }
}
