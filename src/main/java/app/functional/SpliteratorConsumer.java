/*
 * Consumer that passes each element, together with the stored TransSpliterator and downstream
 * consumer, to a TransSpliterator static helper.
 */
package app.functional;

import cn.hutool.core.collection.TransSpliterator;

import java.util.function.Consumer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SpliteratorConsumer implements Consumer {
  public final int mode;
  public final TransSpliterator spliterator;
  public final Consumer consumer;

  public SpliteratorConsumer(TransSpliterator spliterator, Consumer consumer, int mode) {
    this.mode = mode;
    this.spliterator = spliterator;
    this.consumer = consumer;
  }

  @Override
  public final void accept(Object t) {
    // Mode 0 uses assert__3; any other mode uses break__3.
    if (mode == 0) TransSpliterator.assert__3(spliterator, consumer, t);
    else TransSpliterator.break__3(spliterator, consumer, t);
  }
}
