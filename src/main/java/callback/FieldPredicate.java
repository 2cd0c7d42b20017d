/*
 * Two-argument predicate whose test goes to a CopyOptions check when kind is 0 and to a
 * LinkedForestMap.TreeEntryNode check for any other kind. For kind 0 the arguments are swapped, so
 * the Field must come as the first argument.
 */
package callback;

import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.map.LinkedForestMap;

import java.lang.reflect.Field;
import java.util.function.BiPredicate;

public final class FieldPredicate implements BiPredicate {
   public final int kind;

   public FieldPredicate(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean test(Object first, Object second) {
      switch (this.kind) {
         case 0:
            return CopyOptions.case__3(second, (Field)first);
         default:
            return LinkedForestMap.TreeEntryNode.catch__3((Integer)first, (LinkedForestMap.TreeEntryNode)second);
      }
   }
}
