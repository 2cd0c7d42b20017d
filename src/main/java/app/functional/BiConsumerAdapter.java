/*
 * Adapts a stored BiConsumer and target object into a one-argument Consumer: each accepted key is
 * handed, together with both, to a static helper chosen by mode.
 */
package app.functional;

import cn.hutool.core.builder.GenericBuilder;
import cn.hutool.core.collection.CollUtil;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class BiConsumerAdapter implements Consumer {
  public final int mode;
  public final BiConsumer consumer;
  public final Object target;

  public BiConsumerAdapter(BiConsumer consumer, Object target, int mode) {
    this.mode = mode;
    this.consumer = consumer;
    this.target = target;
  }

  @Override
  public final void accept(Object key0) {
    // Mode 0 selects the CollUtil helper; every other mode value, not only 1, selects
    // GenericBuilder.
    if (mode == 0) {
      CollUtil.case__3(consumer, target, key0);
    } else {
      GenericBuilder.case__3(consumer, target, key0);
    }
  }
}
