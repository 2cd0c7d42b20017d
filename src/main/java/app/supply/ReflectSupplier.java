/*
 * Supplier that derives a value from the source given at construction, by kind: a file's name,
 * helper results for a URL or a class, or by default a field's declaring class.
 */
package app.supply;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.io.resource.UrlResource;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.function.Supplier;

public final class ReflectSupplier implements Supplier {
	public final int kind;
	public final Object source;

	public ReflectSupplier(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object get() {
		switch(kind) {
		case 0:
			return ((File) source).getName();
		case 1:
			 return UrlResource.assert__3((URL) source);
		case 2:
			 return BeanUtil.else__3((Class) source);
		default:
			return ((Field) source).getDeclaringClass();
		}
	 }

}
