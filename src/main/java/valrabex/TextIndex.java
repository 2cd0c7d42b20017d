/*
 * Looks up keys case-insensitively among key and value ranges of one InputText and returns the
 * value as a slice of that text. Both find and insert probe linearly from the key's hash slot,
 * wrapping at capacity, until they reach an empty slot. Inserting a key that is already present
 * adds another entry and links the earlier match to it, so duplicates form a chain. Tables come
 * from Pools.singlePool, and clear hands the current one back.
 */
package valrabex;

import hey_you.InputText;
import hey_you.StringHashing;
import hey_you.TextSlice;
import pool.SharedPool;
import sequences.ChunkIterator;
import util.CoroutineRunner;

// Open-addressing hash table over ranges of the text. Each slot takes six ints:
// hash, key start, key end, value start, value end and the slot of the next entry
// with the same key (-1 if none). A slot whose first int is -1 is empty.
public final class TextIndex {
    public TextIndex(InputText text) {
        this.text = text;
        // Capacity stays zero here, so the first insert always takes the growth branch.
        table = (ChunkedIntArray) Pools.singlePool.acquire();
    }

    public ChunkedIntArray table;

    public int size;
    public int capacity;

    public final InputText text;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // SearchContinuation yields the int offset of each entry in the table, and appendEntries
        // turns each entry into one "key => value" line.
        return this.appendEntries(builder, CoroutineRunner.iterate(new SearchContinuation(this.table, null))).toString();
    }


    public final TextSlice find(String key) {
        if (this.size == 0) {
            return null;
        } else {
            int slot = Math.abs(StringHashing.hash(key, 0, key.length())) % this.capacity;

            int offset;
            while (true) {
                ChunkedIntArray table = this.table;
                offset = slot * 6;
                if (table.get(offset) == -1) {
                    return null;
                }

                // The probe stops at the first matching slot, so when several entries share a key,
                // find returns the one it reaches first.
                if (this.matches((CharSequence) key, offset)) {
                    break;
                }

                slot = slot + 1;
                slot %= this.capacity;
            }

            int valueStart = this.table.get(offset + 1 + 2);
            return (TextSlice) this.text.subSequence(valueStart, this.table.get(offset + 2 + 2));
        }
    }

    public final boolean matches(CharSequence other, int offset) {
        int start = this.table.get(offset + 1);
        int end = this.table.get(offset + 2);
        boolean result;
        // The lengths must agree before any character is compared; for example, a key range
        // reading Content-Type matches content-type.
        if (end - start == other.length()) {
            boolean matched = true;
            int i = start;

            // ASCII-only case-insensitive comparison
            while (i < end) {
                int x = this.text.charAt(i);
                if ('A' <= x && x <= 'Z') {
                    x += 'a' - 'A';
                }
                int y = other.charAt(i - start);
                if ('A' <= y && y <= 'Z') {
                    y += 'a' - 'A';
                }
                if (x != y) {
                    matched = false;
                    break;
                }

                ++i;
            }

            result = matched;
        } else {
            result = false;
        }

        return result;
    }

    public final void insert(int keyStart, int keyEnd, int valueStart, int valueEnd) {
        int oldSize = this.size;
        int oldCapacity = this.capacity;
        // Growth triggers at 75 percent load: at 0 of 0 on the first insert, then at 96 of 128.
        if ((double) oldSize >= 0.75D * (double) oldCapacity) {
            ChunkedIntArray oldTable = this.table;
            this.size = 0;
            // The new capacity is double the old one with bit 0x80 set, so 0 gives 128 and 128
            // gives 384.
            this.capacity = oldCapacity << 1 | 0x80;
            ChunkedIntArray newTable = (ChunkedIntArray) Pools.singlePool.acquire();
            // The chunk count doubles plus one to fit the slots: one chunk of 768 ints holds 128
            // six-int slots, and three chunks hold 2304 ints, exactly 384 slots.
            int chunkCount = oldTable.chunks.size() << 1 | 1;
            for (int i = 0; i < chunkCount; i++) {
                newTable.chunks.add(Pools.pairPool.acquire());
            }

            this.table = newTable;
            ChunkIterator entries = CoroutineRunner.iterate(new SearchContinuation(oldTable, null));

            // Each old entry goes back in through insert itself; the reinserted count stays far
            // below the new threshold, so this does not grow the table again, and duplicate chains
            // are relinked on the way.
            while (entries.hasNext()) {
                int entry = ((Number) entries.next()).intValue();
                this.insert(oldTable.get(entry + 1), oldTable.get(entry + 2), oldTable.get(entry + 3), oldTable.get(entry + 4));
            }

            Pools.singlePool.release(oldTable);
            if (oldSize != this.size) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }

        InputText text = this.text;
        int hash = Math.abs(StringHashing.hash(text, keyStart, keyEnd));
        CharSequence key = text.subSequence(keyStart, keyEnd);
        int slot = hash % this.capacity;
        // lastMatch is the last slot on the probe path whose key equals this one, or -1 if there
        // is none.
        int lastMatch = -1;

        int offset;
        while (true) {
            ChunkedIntArray table = this.table;
            offset = slot * 6;
            if (table.get(offset) == -1) {
                break;
            }

            if (this.matches(key, offset)) {
                lastMatch = slot;
            }

            slot = slot + 1;
            slot %= this.capacity;
        }

        // The new entry fills the first empty slot and ends its chain with -1, and an earlier
        // entry with the same key then points its sixth int at this slot.
        this.table.set(offset, hash);
        this.table.set(offset + 1, keyStart);
        this.table.set(offset + 2, keyEnd);
        this.table.set(offset + 3, valueStart);
        this.table.set(offset + 4, valueEnd);
        this.table.set(offset + 5, -1);
        if (lastMatch != -1) {
            this.table.set(lastMatch * 6 + 5, slot);
        }

        ++this.size;
    }

    public final void clear() {
        // Zero capacity sends the next insert through growth, and find returns null until then.
        this.size = 0;
        this.capacity = 0;
        SharedPool pool = Pools.singlePool;
        pool.release(this.table);
        this.table = (ChunkedIntArray) pool.acquire();
    }

    private StringBuilder appendEntries(StringBuilder builder, ChunkIterator entries) {
        while (entries.hasNext()) {
            int entry = ((Number) entries.next()).intValue();

            int keyStart = this.table.get(entry + 1);
            int keyEnd = this.table.get(entry + 2);
            InputText text = this.text;
            builder.append(text.subSequence(keyStart, keyEnd));
            builder.append(" => ");
            builder.append(text.subSequence(this.table.get(entry + 3), this.table.get(entry + 4)));
            builder.append("\n");
        }

        return builder;
    }
}
