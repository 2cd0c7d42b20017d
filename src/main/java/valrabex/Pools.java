/*
 * Shared pools: TextIndex takes its tables from singlePool and its table chunks from pairPool.
 */
package valrabex;

import hey_you.IntArrayPool;

public abstract class Pools {
    public static final IntArrayPool pairPool = new IntArrayPool(1000, 2);
    public static final IntArrayPool singlePool = new IntArrayPool(1000, 1);
}
