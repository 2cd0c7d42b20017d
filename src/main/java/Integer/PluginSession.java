/*
 * Holds a plugin key, its config and its installer. close runs whatever closeAction holds at that
 * moment. That field starts as a LazyProvider built with 2 and, not being final, can be replaced
 * before close.
 */
package Integer;

import java.io.Closeable;

import functions.ActionFunction;
import functions.Action;

import attributes.AttributeKey;

import Class.LazyProvider;

public final class PluginSession implements Closeable {

   public final AttributeKey plugin;
   public final Object config;
   public final ActionFunction installer;
   public Action closeAction = new LazyProvider(2);

   @Override
   public final void close() {
      this.closeAction.invoke();
   }

   public PluginSession(AttributeKey plugin, Object config, ActionFunction installer) {
      this.plugin = plugin;
      this.config = config;
      this.installer = installer;
   }
}
