/*
 * Orders two values in one of seven ways picked by kind. Kinds 0, 1 and 5 hand both arguments to
 * library helpers, and kinds 2, 3 and 4 compare byte arrays, ScoredItem weights and StateEntry
 * ids. Any other kind orders Constructors. Every branch casts both arguments, so an argument of
 * the wrong type raises ClassCastException.
 */
package app.functional

import app.traversal.ScoredItem
import cn.hutool.core.collection.CollUtil
import cn.hutool.core.util.ReUtil
import runtime.StateEntry
import java.lang.reflect.Constructor
import java.util.Comparator

// One comparator class shared by several call sites; kind selects the ordering
class MultiKeyComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0 -> {
            CollUtil.default__2(a, b)
        }
        1 -> {
            CollUtil.const__3(a as MutableMap.MutableEntry<Any?, Any?>, b as MutableMap.MutableEntry<Any?, Any?>)
        }
        2 -> {
            // Shorter arrays first, then the first differing byte decides
            val ba = a as ByteArray
            val bb = b as ByteArray
            // Sizes 3 and 5 give -2, so the shorter array sorts first.
            if (ba.size != bb.size) ba.size - bb.size
            else {
                var result = 0
                for (j in ba.indices) {
                    if (ba[j] != bb[j]) {
                        // Bytes are signed, so -1 against 1 gives -2.
                        result = ba[j] - bb[j]
                        break
                    }
                }
                // Stays 0 when the arrays are equal, including two empty arrays.
                result
            }
        }
        3 -> {
            val sa = a as ScoredItem
            val sb = b as ScoredItem
            val wa = sa.stats.detail.weight
            val wb = sb.stats.detail.weight
            // With equal weights, ranks 2 and 5 give a negative result, so rank breaks the tie.
            if (wa == wb) sa.rank().compareTo(sb.rank())
            else wa.compareTo(wb)
        }
        4 -> {
            val ea = a as StateEntry
            val eb = b as StateEntry
            ea.id.compareTo(eb.id)
        }
        5 -> {
            ReUtil.case__3(a as Int?, b as Int?)
        }
        else -> {
            // Constructors with more parameters come first
            val ta = a as Constructor<*>
            val tb = b as Constructor<*>
            val pa = ta.parameterCount
            val pb = tb.parameterCount
            // The arguments are swapped: 3 parameters against 1 gives -1, so the larger
            // constructor comes first.
            pb.compareTo(pa)
        }
    }
}
