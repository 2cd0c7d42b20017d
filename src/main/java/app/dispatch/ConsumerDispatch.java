/*
 * Consumer whose accept sends each value to one of eleven actions chosen by the kind fixed at
 * construction. Cases 0 to 9 pass the target and value, cast to the types each action expects, to
 * a static helper or, for case 3, add the value as a URL path segment; any other kind files a
 * Field into a HashMap. A target or value of the wrong type fails with ClassCastException only
 * when accept runs.
 */
package app.dispatch;

import cn.hutool.core.annotation.AbstractAnnotationSynthesizer;
import cn.hutool.core.annotation.SynthesizedAnnotationPostProcessor;
import cn.hutool.core.annotation.SynthesizedAnnotationProxy;
import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.builder.GenericBuilder;
import cn.hutool.core.codec.Hashids;
import cn.hutool.core.convert.Converter;
import cn.hutool.core.convert.ConverterRegistry;
import cn.hutool.core.lang.Dict;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.net.url.UrlBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class ConsumerDispatch implements Consumer {
	public final int kind;
	public final Object target;

	public ConsumerDispatch(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(Object value) {
		switch (kind) {
		case 0:
			ConverterRegistry.assert__3((ConverterRegistry) target, (Converter) value);
			break;
		case 1:
			ElementAnnotationScanner.else__3((BiConsumer) target, (Annotation) value);
			break;
		case 2:
			GenericBuilder.break__3(target, (Consumer) value);
			break;
		case 3:
			 ((UrlBuilder) target).addPathSegment((String) value);
			break;
		case 4:
			Hashids.catch__3((StringBuilder) target, (String) value);
			break;
		case 5:
			AbstractAnnotationSynthesizer.break__3((AbstractAnnotationSynthesizer) target, (SynthesizedAnnotationPostProcessor) value);
			break;
		case 6:
			SynthesizedAnnotationProxy.for__3((SynthesizedAnnotationProxy) target, (Method) value);
			break;
		case 7:
			Tree.case__3((Consumer) target, (Tree) value);
			break;
		case 8:
			Dict.break__3((Dict) target, (Func0) value);
			break;
		case 9:
			MapUtil.class__3((LinkedHashMap) target, (Map.Entry) value);
			break;
		default:
			// The field name is the key, so a later field with the same name replaces the earlier
			// one; a null value throws NullPointerException at getName.
			Field field= (Field) value;
			((HashMap) target).put(field.getName(), field);
		}
	}

}
