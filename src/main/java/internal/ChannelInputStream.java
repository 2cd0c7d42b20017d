/*
 * Adapts a source to java.io.InputStream in one of two modes. Mode 0 forwards every call to
 * another ChannelInputStream, and any other mode reads from a PreferenceItem's buffer. When that
 * buffer is empty, a ReadLoop runs through runBlocking on IoDispatcher, blocking the caller until
 * it ends. The closed state then decides between returning data and reporting end of stream.
 */
package internal;

import buffers.ReadBuffer;
import channels.ChannelUtil;
import channels.PreferenceItem;
import coroutines.IoDispatcher;
import java.io.IOException;
import java.io.InputStream;
import kotlinx.coroutines.BuildersKt;
import tasks.ReadLoop;

public final class ChannelInputStream extends InputStream {
  /**
   * 0 means source is a ChannelInputStream to delegate to, and any other value means it is a
   * PreferenceItem; a mismatch fails with ClassCastException.
   */
  public final int mode;
  public final Object source;

  public ChannelInputStream(Object source, int mode) {
    super();
    this.mode = mode;
    this.source = source;
  }

  @Override
  public int available() throws IOException {
    switch (this.mode) {
      case 0:
        return ((ChannelInputStream) this.source).available();
      default:
        // InputStream's default available() returns 0, so channel mode never reports buffered
        // bytes.
        return super.available();
    }
  }

  @Override
  public final void close() throws IOException {
    switch (this.mode) {
      case 0:
        // This stream is closed first and then the wrapped stream.
        super.close();
        ((ChannelInputStream) this.source).close();
        return;
      default:
        // In channel mode only the channel is closed.
        ChannelUtil.closeChannel((PreferenceItem) this.source);
        return;
    }
  }

  @Override
  public final int read() {
    switch (this.mode) {
      case 0:
        return ((ChannelInputStream) this.source).read();
      default:
        PreferenceItem preferenceItem = (PreferenceItem) this.source;
        if (!preferenceItem.isClosed()) {
          // Refill the buffer before reading from it
          if (preferenceItem.getBuffer().isEmpty()) {
            ReadLoop readLoop = new ReadLoop(preferenceItem, null);
            try {
              // The refill is awaited, so the buffer holds data or the item is closed below.
              BuildersKt.runBlocking(IoDispatcher.INSTANCE, readLoop);
            } catch (InterruptedException e) {
              // InterruptedException is rethrown unchecked because this read declares no
              // IOException.
              throw new RuntimeException(e);
            }
          }
          // The closed state is checked again after the refill, and a closed item yields -1.
          if (!preferenceItem.isClosed()) {
            // Masking with 255 maps the signed byte into 0..255, so a stored -1 byte reads as 255
            // and is never mistaken for end of stream.
            return preferenceItem.getBuffer().readByte() & 255;
          }
        }
        return -1;
    }
  }

  @Override
  public final int read(byte[] dst, int off, int len) {
    switch (this.mode) {
      case 0:
        return ((ChannelInputStream) this.source).read(dst, off, len);
      default:
        PreferenceItem preferenceItem = (PreferenceItem) this.source;
        if (!preferenceItem.isClosed()) {
          if (preferenceItem.getBuffer().isEmpty()) {
            ReadLoop readLoop = new ReadLoop(preferenceItem, null);
            try {
              // The refill is awaited, so the buffer holds data or the item is closed below.
              BuildersKt.runBlocking(IoDispatcher.INSTANCE, readLoop);
            } catch (InterruptedException e) {
              throw new RuntimeException(e);
            }
          }
          ReadBuffer buffer = preferenceItem.getBuffer();
          buffer.getClass();
          // The request is capped by buffer.limit. With len 10 and limit 6 the copy is capped at 6
          // bytes.
          int min = Math.min((int) buffer.limit, len);
          // The third argument is an end index, not a count. With off 4 and min 6, bytes land in
          // dst[4] up to dst[9].
          int readInto = preferenceItem.getBuffer().readInto(dst, off, min + off);
          // A non-negative count, including 0, is returned as is.
          if (readInto >= 0) {
            return readInto;
          }
          // A negative count on an open item is reported as 0 bytes read, and a closed item gives
          // -1.
          if (!preferenceItem.isClosed()) {
            return 0;
          }
        }
        return -1;
    }
  }
}
