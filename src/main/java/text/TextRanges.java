/*
 * Tests whether two int ranges overlap and uses that test to clip a list of StyledRange items to a
 * window, shifting the kept ranges so the window starts at 0.
 */
package text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextRanges {
    static {
        new AnnotatedText("");
    }

    public static final boolean rangesOverlap(int aStart, int aEnd, int bStart, int bEnd) {
        // This checks for a strict overlap. For example, 2..5 and 4..8 give 4 < 5, which is true,
        // while the touching ranges 2..5 and 5..8 give 5 < 5, which is false.
        if (Math.max(aStart, bStart) < Math.min(aEnd, bEnd)) {
            return true;
        }
        // Otherwise, b counts if it lies inside a, but when the ends coincide, both ranges must be
        // empty or both non-empty: a=2..5, b=5..5 fails, while a=5..5, b=5..5 passes.
        if (aStart <= bStart && bEnd <= aEnd && (aEnd != bEnd || (bStart == bEnd) == (aStart == aEnd))) {
            return true;
        }
        if (bStart > aStart) {
            return false;
        }
        return aEnd <= bEnd && (bEnd != aEnd || (aStart == aEnd) == (bStart == bEnd));
    }

    public static final ArrayList clipRanges(List list, int start, int end) {
        if (start <= end) {
            if (list != null) {
                List arrayList = new ArrayList(list.size());
                int size = list.size();
                boolean nonEmpty = false;
                int index;
                for (index = 0; index < size; index++) {
                    Object element = list.get(index);
                    StyledRange styledRange = (StyledRange) element;
                    if (rangesOverlap(start, end, styledRange.start, styledRange.end)) {
                        arrayList.add(element);
                    }
                }
                List arrayList2 = new ArrayList(arrayList.size());
                int size2 = arrayList.size();
                for (index = 0; index < size2; index++) {
                    StyledRange styledRange2 = (StyledRange) arrayList.get(index);
                    // Each range is cut to the window and shifted by start; with window 10..20,
                    // the range 5..15 becomes 0..5.
                    arrayList2.add(new StyledRange(Math.max(start, styledRange2.start) - start, Math.min(end, styledRange2.end) - start, styledRange2.item, styledRange2.tag));
                }
                if (!arrayList2.isEmpty()) {
                    nonEmpty = true;
                }
                if (nonEmpty) {
                    return (ArrayList) arrayList2;
                }
                // Null comes back instead of an empty list when the list is null or nothing
                // overlaps.
                return null;
            }
            return null;
        }
        // The check that start is not greater than end runs before the list is examined, even when
        // the list is null.
        throw new IllegalArgumentException("start (" + start + ") should be less than or equal to end (" + end + ')');
    }
}
