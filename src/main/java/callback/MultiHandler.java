/*
 * Serves several unrelated callback interfaces from one class, each acting on a single stored
 * target object. Only accept and edit branch on kind; commit, canDrag, doAction, onApplyInsets and
 * handle cast the target straight to the one type they need, whatever the kind. A target of the
 * wrong type for the method that gets called throws ClassCastException at that point.
 */
package callback;

import HookSupport.ErrorLogger;

import graphics.IntPair;

import layout.InsetsSnapshot;

import accessibility.ClickableTarget;

import tasks.Invoker;

import android.view.View;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.io.LineHandler;
import cn.hutool.core.io.watch.WatchAction;
import cn.hutool.core.io.watch.WatchMonitor;
import cn.hutool.core.io.watch.WatchServer;
import cn.hutool.core.io.watch.Watcher;
import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.map.MapUtil;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import insets.DragCallback;
import insets.InsetsValues;
import insets.InsetsHolder;

import java.lang.annotation.Annotation;
import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import app.collections.CollectionStringsKt;

import state.SharedState;

public final class MultiHandler implements Editor, DragCallback, LineHandler, Filter, WatchAction, ClickableTarget {
   public final int kind;
   public final Object target;

   public MultiHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public boolean accept(Object value) {
      switch (this.kind) {
         case 5:
            return ((Predicate)this.target).test((Annotation)value);
         case 6:
            return WatchMonitor.case__3((WatchMonitor)this.target, (WatchEvent)value);
         default:
            return MapUtil.default__2((Object[])this.target, (Map.Entry)value);
      }
   }

   public void commit() {
      Invoker invoker = (Invoker)this.target;
      // Holding SharedState.lock makes reading SharedState.items and reassigning it one step for
      // any other code that takes the same lock, so concurrent commits cannot overwrite each
      // other's additions.
      synchronized (SharedState.lock) {
         SharedState.items = CollectionStringsKt.plus((Iterable)SharedState.items, invoker);
      }
   }

   @Override
   public boolean canDrag(View view) {
      return BottomSheetDragHandleView.assert__3((BottomSheetDragHandleView)this.target);
   }

   @Override
   public void doAction(WatchEvent event, Path path) {
      WatchServer.break__3((Watcher)this.target, event, path);
   }

   @Override
   public Object edit(Object value) {
      // Kind 0 edits the string against a stored Map; every other kind uses a stored Set.
      switch (this.kind) {
         case 0:
            return CopyOptions.break__3((Map)this.target, (String)value);
         default:
            return BeanUtil.catch__3((Set)this.target, (String)value);
      }
   }

   @Override
   public InsetsHolder onApplyInsets(View view, InsetsHolder insets) {
      InsetsSnapshot snapshot = (InsetsSnapshot)this.target;
      ArrayList listeners = snapshot.listeners;
      InsetsValues values = insets.values;
      // Packs two readings from the incoming insets into a pair, so it can be compared as a whole
      // with the pair seen last time.
      IntPair first = IntPair.of(values.readFirst(519), values.readFirst(64));
      IntPair second = IntPair.of(values.readSecond(519), values.readSecond(64));
      // Acts only when either pair differs from the stored one, so repeated identical insets do
      // nothing beyond returning.
      if (!first.equals(snapshot.lastFirst) || !second.equals(snapshot.lastSecond)) {
         snapshot.lastFirst = first;
         snapshot.lastSecond = second;
         int lastIndex = listeners.size() - 1;
         if (lastIndex >= 0) {
            ErrorLogger.report(listeners.get(lastIndex));
            throw null;
         }
      }

      // The insets are handed back unchanged, so later handlers see the same values.
      return insets;
   }

   @Override
   public void handle(String line) {
      ((Collection)this.target).add(line);
   }
}
