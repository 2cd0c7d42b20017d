package internal;

import Boolean.AcceptEncodingFunction;
import logging.PluginLogger;
import logging.PluginLoggers;
import plugins.PluginDefinition;

public abstract class UserAgentPlugin {
    public static final PluginLogger USER_AGENT = PluginLoggers.create("io.ktor.client.plugins.UserAgent");
    public static final PluginDefinition UserAgent$delegate;

    static {
        // Built once at class load: UserAgentInstaller and AcceptEncodingFunction(25) are
        // registered under the name UserAgent.
        UserAgent$delegate = new PluginDefinition("UserAgent", UserAgentInstaller.INSTANCE, new AcceptEncodingFunction(25));
    }
}
