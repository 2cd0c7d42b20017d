/*
 * Small static helpers for building strings, throwing on zero arguments, and copying a prefix of a
 * fixed ordinal table.
 */
package runtime;

public abstract class StringHelpers {
    public static final int[] ORDINALS = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21};

    public static int subtractChecked(int lhs, int rhs) {
        // throw null raises a NullPointerException, so a zero in either operand fails instead of
        // subtracting.
        if (lhs == 0 || rhs == 0) throw null;
        return lhs - rhs;
    }

    public static String formatInt(int i, String prefix, String suffix) {
        return new StringBuilder(prefix).append(i).append(suffix).toString();
    }

    public static String concat3(String left, String middle, String right) {
        return new StringBuilder(left).append(middle).append(right).toString();
    }

    public static String appendChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Always throws; the message is the builder's prior contents followed by str and msg.
     */
    public static void failWith(StringBuilder sb, String str, String msg) {
        sb.append(str);
        sb.append(msg);
        throw new IllegalStateException(sb.toString());
    }

    public static void appendAll(StringBuilder sb, String a, String b, int n, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(n);
        sb.append(c);
    }

    public static int decrementChecked(int n) {
        // A zero argument throws NullPointerException instead of returning -1.
        if (n == 0) throw null;
        return n - 1;
    }

    /**
     * Returns the first size ordinals, so copyOrdinals(3) gives 1, 2, 3. A size above 21 makes
     * arraycopy throw, and a negative size fails when the array is created.
     */
    public static int[] copyOrdinals(int size) {
        final int[] copy = new int[size];
        System.arraycopy(ORDINALS, 0, copy, 0, size);
        return copy;
    }
}
