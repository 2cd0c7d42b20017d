/*
 * Contract for clearing, writing an object and reading an index.
 */
package runtime;

public interface StateOperations {
    public void clear();

    public void write(Object obj);

    public int readIndex(Object stateRecordSet, Object obj);
}
