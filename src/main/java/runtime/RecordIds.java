/*
 * Mutable holder of three ints set together by the constructor: start index, end index and stride.
 */
package runtime;

public final class RecordIds {
    public int startIndex;
    public int endIndex;
    public int stride;

    public RecordIds(int startIndex, int endIndex, int stride) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.stride = stride;
    }
}
