/*
 * Predicate whose test runs one of five checks picked by the mode fixed at construction; each case
 * casts its argument to the type that check expects.
 */
package app.csv;

import app.json.adapter.KeyedTransform;

import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.text.csv.CsvParser;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public final class CsvFilter implements Predicate {
    public final int mode;

    public CsvFilter(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean result;
        // An argument of the wrong type fails with ClassCastException; modes above 3 or below 0
        // all take the default List null check.
        switch (this.mode) {
        case 0:
            result = CsvParser.for__3((Character) obj);
            break;
        case 1:
            // Objects.nonNull turns a null argument into false rather than throwing.
            result = Objects.nonNull((KeyedTransform) obj);
            break;
        case 2:
            result = LinkedForestMap.TreeEntryNode.finally__2((LinkedForestMap.TreeEntryNode) obj);
            break;
        case 3:
            result = LinkedForestMap.TreeEntryNode.case__3((LinkedForestMap.TreeEntryNode) obj);
            break;
        default:
            result = Objects.nonNull((List) obj);
            break;
        }
        return result;
    }
}
