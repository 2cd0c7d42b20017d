/*
 * Routes a two-argument callback to one of many library operations, picked by a fixed integer
 * kind, so one class can serve as many different BiConsumer callbacks. The constructor stores a
 * target object and a kind. Each accept call casts the target, key and value to the types that
 * branch needs and forwards them. A target that does not match its kind fails with a
 * ClassCastException only when accept runs, not at construction.
 */
package callback;

import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.bean.PropDesc;
import cn.hutool.core.bean.copier.BeanToMapCopier;
import cn.hutool.core.bean.copier.MapToMapCopier;
import cn.hutool.core.bean.copier.ValueProviderToBeanCopier;
import cn.hutool.core.compiler.JavaSourceCompiler;
import cn.hutool.core.lang.Dict;
import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.map.BiMap;
import cn.hutool.core.map.ForestMap;
import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.map.ReferenceConcurrentMap;
import cn.hutool.core.map.TransMap;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.map.multi.AbsCollValueMap;
import cn.hutool.core.net.url.UrlQuery;
import cn.hutool.core.stream.CollectorUtil;
import cn.hutool.core.thread.RecyclableBatchThreadPoolExecutor;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.Future;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

public final class ActionDispatcher implements BiConsumer {
   /**
    * Picks the branch in accept; values 0 to 17 have their own cases and every other value,
    * negatives included, takes the default branch.
    */
   public final int kind;
   /**
    * Object the chosen branch acts on or passes along; its real type must match what the case for
    * kind casts it to.
    */
   public final Object target;

   /**
    * The argument order is target first, then kind, which is the reverse of the field order.
    */
   public ActionDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object key, Object value) {
      switch (this.kind) {
         case 0:
            BeanToMapCopier.assert__3((BeanToMapCopier)this.target, (String)key, (PropDesc)value);
            break;
         case 1:
            MapToMapCopier.assert__3((MapToMapCopier)this.target, key, value);
            break;
         case 2:
            ValueProviderToBeanCopier.assert__3((ValueProviderToBeanCopier)this.target, (String)key, (PropDesc)value);
            break;
         case 3:
            ((JavaSourceCompiler)this.target).addSource((String)key, (String)value);
            break;
         case 4:
            ((Tree)this.target).putExtra((String)key, value);
            break;
         case 5:
            ((UrlQuery)this.target).add((CharSequence)key, value);
            break;
         case 6:
            AbsCollValueMap.enum__3((AbsCollValueMap)this.target, key, (Collection)value);
            break;
         case 7:
            ((SynthesizedAnnotation)this.target).setAttribute((String)key, (AnnotationAttribute)value);
            break;
         case 8:
            ((Dict)this.target).put((String)key, value);
            break;
         case 9:
            // In this case the key, not the target, is the StringJoiner; the stored target is a
            // Function.
            CollectorUtil.finally__2((Function)this.target, (StringJoiner)key, value);
            break;
         case 10:
            BiMap.else__3((BiMap)this.target, key, value);
            break;
         case 11:
            ForestMap.const__3((ForestMap)this.target, key, (TreeEntry)value);
            break;
         case 12:
            // Only unpacks target, key and value into locals before the static call; nothing else
            // happens in between.
            Object forest = this.target;
            TreeEntry entry = (TreeEntry)key;
            TreeEntry otherEntry = (TreeEntry)value;
            LinkedForestMap.catch__3(forest, entry, otherEntry);
            break;
         case 13:
            LinkedForestMap.TreeEntryNode.default__2((Consumer)this.target, (Integer)key, (LinkedForestMap.TreeEntryNode)value);
            break;
         case 14:
            LinkedForestMap.TreeEntryNode.extends__3((LinkedHashMap)this.target, (Integer)key, (LinkedForestMap.TreeEntryNode)value);
            break;
         case 15:
            ((ReferenceConcurrentMap)this.target).put(key, value);
            break;
         case 16:
            ReferenceConcurrentMap.else__3((BiConsumer)this.target, (Reference)key, value);
            break;
         case 17:
            ((TransMap)this.target).put(key, value);
            break;
         default:
            // Any kind outside 0 to 17 lands here, and the target must then be an array of List.
            RecyclableBatchThreadPoolExecutor.case__3((List[])this.target, (Integer)key, (Future)value);
      }
   }
}
