/*
 * Keeps per-plugin state keyed by each plugin's attribute key. subscribe chains actions: the new
 * action is wrapped together with whatever was stored for that key, so repeated calls build a
 * nested chain instead of replacing earlier actions. A subscription entry is created only on a
 * key's first subscribe. Insertion-ordered maps keep keys in the order they were first added.
 */
package javax;

import attributes.AttributeKey;

import functions.ActionFunction;

import internal.PluginHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import Boolean.AcceptEncodingFunction;
import Boolean.MultiActionFunction;
import Boolean.RequestHeaderFunction;

public final class EventRegistry {
   public final LinkedHashMap subscriptions;
   public final LinkedHashMap handlers;
   public final LinkedHashMap entries;
   public final AcceptEncodingFunction mutex;
   public boolean enabled;
   public boolean running;
   /**
    * Left false by default, while enabled and running start true.
    */
   public boolean ready;

   public EventRegistry() {
      this.subscriptions = new LinkedHashMap();
      this.handlers = new LinkedHashMap();
      this.entries = new LinkedHashMap();
      this.mutex = new AcceptEncodingFunction(27);
      this.enabled = true;
      this.running = true;
   }

   public final void subscribe(PluginHandler plugin, ActionFunction action) {
      AttributeKey key = plugin.getKey();
      Map handlers = this.handlers;
      ActionFunction previous = (ActionFunction)handlers.get(key);
      // On the first subscribe for a key, previous is null and the wrapper is built with null as
      // the earlier action.
      handlers.put(plugin.getKey(), new RequestHeaderFunction(2, previous, action));
      key = plugin.getKey();
      Map subscriptions = this.subscriptions;
      // A second subscribe with the same key leaves the existing subscription entry untouched.
      if (!subscriptions.containsKey(key)) {
         subscriptions.put(plugin.getKey(), new MultiActionFunction(plugin, 11));
      }
   }
}
