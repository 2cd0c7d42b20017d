/*
 * Adds an installer task to an installed plugin registry. It reads the client's registry map
 * through import__3, then the PluginRegistry stored under installName. If that lookup fails, it
 * throws an IllegalStateException that names the plugin and the install call to add to the client
 * config. Otherwise it wraps the installer and client in a PluginTask and appends it to the
 * registry's tasks.
 */
package Integer;

import functions.SuspendFunction3;

import ids.PluginId;

import internal.PluginRegistry;
import internal.RegistryKeys;

import attributes.AttributeKey;
import attributes.AttributeMap;

import Boolean.PluginTask;

import app.coroutine.ArityLambda;

public final class PluginInstallHandler implements Handler2{

  public static final PluginInstallHandler INSTANCE=new PluginInstallHandler();
  @Override
  public final void handle(javax.case__2 client, ArityLambda payload) {
    final  SuspendFunction3 installer =(SuspendFunction3) payload;
    final PluginId pluginId = PluginRegistry.pluginId;
    final AttributeKey registryKey=RegistryKeys.registryKey;
    final AttributeMap registry =(AttributeMap) client.import__3.getOrNull(RegistryKeys.registryKey);
    // A missing map and a missing registry entry both produce null here, so both lead to the same
    // exception.
    PluginRegistry registry1=(PluginRegistry) (registry != null ? registry.getOrNull(PluginRegistry.installName) : null);
    if(registry1==null){throw new IllegalStateException("Plugin " + pluginId + " is not installed. Consider using " +"`install(" + PluginRegistry.installName + ")` in client config first.");}
    final PluginTask pluginTask = new PluginTask(installer, client, null, 1);
    registry1.tasks.add(pluginTask);
  }
}
