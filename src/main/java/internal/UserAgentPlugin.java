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
        UserAgentInstaller plugin = UserAgentInstaller.INSTANCE;
        AcceptEncodingFunction handles = new AcceptEncodingFunction(25);
        UserAgent$delegate = new PluginDefinition("UserAgent", plugin, handles);
    }
}
