/*
 * Supplies, on each call to collectDependencies, a new list holding instances of two other
 * packages' binder mapper classes.
 */
package cn.melberia.qdds;

import android.util.SparseIntArray;

import mapper.BinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends BinderMapper {
  static {
    SparseIntArray sparseIntArray = new SparseIntArray(0);
  }
  @Override
  public final List collectDependencies() {
    // Capacity 2 matches the two entries added below, so the list never needs to grow.
    ArrayList result = new ArrayList(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.skydoves.bindables.DataBinderMapperImpl());
    return result;
  }
}
