/*
 * Forwards a two-argument callback to one of six library operations, picked by an integer kind,
 * with two extra objects captured when the dispatcher is built. Each accept call casts the
 * captured first and second objects plus the key and value to what the branch expects and passes
 * them to a static method. A wrong type shows up as a ClassCastException only at accept time.
 */
package callback;

import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.bean.PropDesc;
import cn.hutool.core.bean.copier.BeanToBeanCopier;
import cn.hutool.core.bean.copier.MapToBeanCopier;
import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.map.multi.ListValueMap;
import cn.hutool.core.util.ReUtil;
import cn.hutool.core.util.XmlUtil;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class BiConsumerDispatcher implements BiConsumer {
   public final int kind;
   public final Object first;
   public final Object second;

   public BiConsumerDispatcher(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void accept(Object key, Object value) {
      switch (this.kind) {
         case 0:
            // Kinds 0 to 4 have their own cases; any other kind runs the default branch.
            BeanToBeanCopier.assert__3((BeanToBeanCopier)this.first, (Map)this.second, (String)key, (PropDesc)value);
            break;
         case 1:
            MapToBeanCopier.assert__3((MapToBeanCopier)this.first, (Map)this.second, key, value);
            break;
         case 2:
            GenericAnnotationScanner.final__3((Predicate)this.first, (ListValueMap)this.second, (Integer)key, (Annotation)value);
            break;
         case 3:
            // The argument order is second and then first, so the Map is stored in second and the
            // Matcher in first.
            ReUtil.assert__3((Map)this.second, (Matcher)this.first, (String)key, (Integer)value);
            break;
         case 4:
            XmlUtil.assert__3((Node)this.first, (Document)this.second, key, value);
            break;
         default:
            Object firstTarget = this.first;
            Object secondTarget = this.second;
            TreeEntry entry = (TreeEntry)key;
            TreeEntry otherEntry = (TreeEntry)value;
            LinkedForestMap.enum__3(firstTarget, secondTarget, entry, otherEntry);
      }
   }

   /**
    * Shortcut for kind 3: the HashMap goes into second and the Matcher into first, matching the
    * order case 3 reads them in.
    */
   public BiConsumerDispatcher(HashMap second, Matcher first) {
      this.kind = 3;
      this.second = second;
      this.first = first;
   }
}
