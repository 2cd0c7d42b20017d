/*
 * Wraps one untyped data object with an int size, and the methods called decide what data holds: a
 * long array kept as a set, a char array grown as a text builder, a big-endian byte writer, a
 * Paint whose blend mode is cached in size, or a BottomSheetBehavior driven on click. Each method
 * casts data to its own type, so calling a method from another family throws ClassCastException.
 * The byte writers advance size as a write cursor and call grow when the next write would run past
 * the array's end.
 */
package buffers;

import interaction.ClickableTarget;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cache.CacheBuffer;
import cache.CacheHolder;
import cache.CacheLimits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import blend.BlendModeApplier;

public final class DataBuffer implements ClickableTarget {
    /**
     * Fixed at construction; only type 3 makes toString return the buffered text.
     */
    public final int type;
    /**
     * Used element count for the array families, cached blend mode for a Paint, and the value
     * passed to true__3 on click.
     */
    public int size;

    // Backing storage; its actual type (long[], byte[], char[], Paint, ...) depends on how the instance is used.
    public Object data;

    /**
     * Leaves data null and size 0, so data must be set before any method that casts it.
     */
    public DataBuffer(int type, byte b) {
        this.type = type;
    }

    public DataBuffer(Object data, int size, int type) {
        this.type = type;
        this.data = data;
        this.size = size;
    }

    public DataBuffer(int i) {
        this.type = 2;
        this.data = new byte[i];
    }

    /**
     * A one-element list holding null, with size 1 to match.
     */
    public DataBuffer() {
        this.type = 1;
        this.size = 1;
        this.data = Collections.singletonList(null);
    }

    public DataBuffer(ArrayList data) {
        this.type = 1;
        this.size = 0;
        this.data = data;
    }

    public void addIfAbsent(long j) {
        if (!contains(j)) {
            int i = this.size;
            long[] jArr = (long[]) this.data;
            // When full, capacity at least doubles: four entries in a length-4 array become a
            // length-8 array.
            if (i >= jArr.length) {
                this.data = Arrays.copyOf(jArr, Math.max(i + 1, jArr.length * 2));
            }
            ((long[]) this.data)[i] = j;
            if (i >= this.size) {
                this.size++;
            }
        }
    }

    public void appendString(String text) {
        int length = text.length();
        if (length == 0) return;
        int currentSize = this.size;
        ensureCharCapacity(currentSize, length);
        char[] data = (char[]) this.data;
        int position = this.size;
        String substring = text;
        substring.getChars(0, substring.length(), data, position);
        this.size += length;
    }

    public boolean contains(long j) {
        for (int i = 0; i < this.size; i++) {
            if (((long[]) this.data)[i] == j) {
                return true;
            }
        }
        return false;
    }

    /**
     * i is the used length and i2 the count to add; growth happens once the total reaches the
     * array length, to the larger of the total and twice the used length, e.g. used 10 of 16 plus
     * 8 gives total 18 and a new length of 20.
     */
    public void ensureCharCapacity(int i, int i2) {
        int i3 = i2 + i;
        char[] chars = (char[]) this.data;
        if (chars.length <= i3) {
            int capacity = i * 2;
            if (i3 >= capacity) {
                capacity = i3;
            }
            this.data = Arrays.copyOf(chars, capacity);
        }
    }

    /**
     * Only the first size bytes are copied; e.g. length 8, size 7 and n 4 gives max(16, 11) = 16.
     */
    public void grow(int n) {
        int newCapacity = Math.max(((byte[]) this.data).length * 2, this.size + n);
        byte[] newData = new byte[newCapacity];
        System.arraycopy((byte[]) this.data, 0, newData, 0, this.size);
        this.data = newData;
    }


    @Override
    public boolean onClick(View view) {
        ((BottomSheetBehavior) this.data).true__3(this.size);
        return true;
    }


    public void putBytes(byte[] bArr, int length) {
        if (this.size + length > ((byte[]) this.data).length) grow(length);
        // A null array still advances size by length, reserving that span without writing it.
        if (bArr != null) System.arraycopy(bArr, 0, (byte[]) this.data, this.size, length);
        this.size += length;
    }

    public void putByte(int i) {
        int position = this.size + 1;
        if (position > ((byte[]) this.data).length) grow(1);
        ((byte[]) this.data)[this.size] = (byte) i;
        this.size = position;
    }

    public void putShort(int i) {
        int position = this.size + 2;
        if (position > ((byte[]) this.data).length) grow(2);
        byte[] data = (byte[]) this.data;
        // Big-endian: 0x1234 is written as 0x12 then 0x34.
        data[this.size] = (byte) (i >>> 8);
        data[this.size + 1] = (byte) i;
        this.size = position;
    }

    /**
     * Writes one byte followed by two big-endian shorts, five bytes in all.
     */
    public void putByteAndShorts(int i, int i2, int i3) {
        int position = this.size + 5;
        if (position > ((byte[]) this.data).length) grow(5);
        byte[] data = (byte[]) this.data;
        data[this.size] = (byte) i;
        data[this.size + 1] = (byte) (i2 >>> 8);
        data[this.size + 2] = (byte) i2;
        data[this.size + 3] = (byte) (i3 >>> 8);
        data[this.size + 4] = (byte) i3;
        this.size = position;
    }

    /**
     * Writes one byte followed by one big-endian short, three bytes in all.
     */
    public void putMedium(int i, int i2) {
        int position = this.size + 3;
        if (position > ((byte[]) this.data).length) grow(3);
        byte[] data = (byte[]) this.data;
        data[this.size] = (byte) i;
        data[this.size + 1] = (byte) (i2 >>> 8);
        data[this.size + 2] = (byte) i2;
        this.size = position;
    }

    public void putInt(int i) {
        int position = this.size + 4;
        if (position > ((byte[]) this.data).length) grow(4);
        byte[] data = (byte[]) this.data;
        data[this.size] = (byte) (i >>> 24);
        data[this.size + 1] = (byte) (i >>> 16);
        data[this.size + 2] = (byte) (i >>> 8);
        data[this.size + 3] = (byte) i;
        this.size = position;
    }

    /**
     * Stores the low eight bits of each argument as two separate bytes, not as one short.
     */
    public void putShort2(int i, int i2) {
        int newSize = this.size + 2;
        if (newSize > ((byte[]) this.data).length) grow(2);
        byte[] data = (byte[]) this.data;
        data[this.size] = (byte) i;
        data[this.size + 1] = (byte) i2;
        this.size = newSize;
    }


    /**
     * Returns the char array to the shared pool under the pool's lock, only while the pool total
     * stays below CacheLimits.maxSize; otherwise the array is not pooled.
     */
    public void release() {
        CacheBuffer buffer = CacheHolder.INSTANCE;
        char[] chars = (char[]) this.data;
        synchronized (buffer) {
            if (buffer.size + chars.length < CacheLimits.maxSize) {
                buffer.size += chars.length;
                buffer.pool.addLast(chars);
            }
        }
    }

    public void removeAt(int i) {
        // An index at or past size is ignored; otherwise later entries shift left, so removing
        // index 1 of four moves old entries 2 and 3 to 1 and 2 and leaves size 3.
        if (i < this.size) {
            int end = this.size - 1;
            int j = i;
            while (j < end) {
                long[] jArr = (long[]) this.data;
                jArr[j] = jArr[j + 1];
                j++;
            }
            this.size--;
        }
    }

    public void setBlendMode(int i) {
        // size caches the last mode, so repeating the same value skips the Paint update.
        if (this.size == i) return;
        this.size = i;
        Paint paint = (Paint) this.data;
        // Q and later hand the mode to BlendModeApplier; older releases map it to a PorterDuff
        // mode below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeApplier.INSTANCE.apply(paint, i);
        } else {
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_OVER;
            
            // Values 0 to 17 each map to a PorterDuff mode, with 13 as MULTIPLY; any other value
            // keeps SRC_OVER, e.g. 5 gives SRC_IN and 20 gives SRC_OVER.
            mode = i == 0 ? PorterDuff.Mode.CLEAR
                    : i == 1 ? PorterDuff.Mode.SRC
                    :  i == 2 ? PorterDuff.Mode.DST
                    :  i == 3 ? PorterDuff.Mode.SRC_OVER
                    :  i == 4 ? PorterDuff.Mode.DST_OVER
                    :  i == 5 ? PorterDuff.Mode.SRC_IN
                    :  i == 6 ? PorterDuff.Mode.DST_IN
                    :  i == 7 ? PorterDuff.Mode.SRC_OUT
                    :  i == 8 ? PorterDuff.Mode.DST_OUT
                    :  i == 9 ? PorterDuff.Mode.SRC_ATOP
                    :  i == 10 ? PorterDuff.Mode.DST_ATOP
                    :  i == 11 ? PorterDuff.Mode.XOR
                    :  i == 12 ? PorterDuff.Mode.ADD
                    :  i == 14 ? PorterDuff.Mode.SCREEN
                    :  i == 15 ? PorterDuff.Mode.OVERLAY
                    :  i == 16 ? PorterDuff.Mode.DARKEN
                    :  i == 17 ? PorterDuff.Mode.LIGHTEN
            :  i == 13 ? PorterDuff.Mode.MULTIPLY
            : mode;
            paint.setXfermode(new PorterDuffXfermode(mode));
        }

    }

    public void setPaintStyle(int i) {
        Paint paint = (Paint) this.data;
        // 1 selects STROKE and any other value selects FILL.
        paint.setStyle(i == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 3:
                // Only the first size chars form the text.
                return new String((char[]) this.data, 0, this.size);
            default:
                return super.toString();
        }
    }
}
