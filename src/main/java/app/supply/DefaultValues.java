/*
 * Supplier that returns one of eighteen default objects picked by the kind given at construction:
 * class loaders, empty or new collections, locks, Hutool config objects, time-zone defaults and
 * results of static helpers. Kinds outside 0 to 16, including negatives, return a new ArrayList.
 */
package app.supply;

import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.io.FastByteArrayOutputStream;
import cn.hutool.core.io.file.PathMover;
import cn.hutool.core.lang.ResourceClassLoader;
import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvWriteConfig;
import cn.hutool.core.thread.lock.LockUtil;
import cn.hutool.core.thread.lock.SegmentLock;
import cn.hutool.core.util.ClassLoaderUtil;
import cn.hutool.core.util.ClassUtil;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Supplier;

public final class DefaultValues implements Supplier {
	public final int kind;

	public DefaultValues(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object get() {
		switch(kind) {
		case 0:
			return ClassUtil.getClassLoader();
		case 1:
			// Kinds 1, 8 and the default build a new object on every call, so callers never share
			// it.
			return new HashMap<>();
		case 2:
			// Shared immutable empty list; adding to it throws UnsupportedOperationException.
			return Collections.EMPTY_LIST;
		case 3:
			return ClassLoaderUtil.getClassLoader();
		case 4:
			return FastByteArrayOutputStream.break__3();
		case 5:
			return DateTime.assert__3();
		case 6:
			// Read on each call, so a later change of the JVM default zone is reflected.
			return TimeZone.getDefault();
		case 7:
			return ListUtil.empty();
		case 8:
			return new ReentrantReadWriteLock();
		case 9:
			return SegmentLock.break__3();
		case 10:
			return CopyOptions.create();
		case 11:
			return LockUtil.getNoLock();
		case 12:
			return PathMover.assert__3();
		case 13:
			return ZoneId.systemDefault();
		case 14:
			return CsvReadConfig.defaultConfig();
		case 15:
			return CsvWriteConfig.defaultConfig();
		case 16:
			return ResourceClassLoader.break__3();
		default:
			return new ArrayList<>();
		}
	}

}
