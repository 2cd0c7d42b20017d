/*
 * Builds, once at class load, the attribute key under which an engine's body type is stored,
 * pairing the TypeInfo class with its reflected type.
 */
package Context;

import attributes.AttributeKey;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import types.TypeInfo;

public abstract class BodyTypeKeys {
	public static final AttributeKey bodyTypeKey;
	
	static {
		KClass typeClass = Reflection.getOrCreateKotlinClass(TypeInfo.class);
		KType type = null;
		try {
			// If reflection throws, the type stays null and TypeInfo is built from the class
			// alone.
			type = Reflection.typeOf(TypeInfo.class);
		} catch (Throwable e) {
			// missing type information is ignored
		}
		TypeInfo typeInfo = new TypeInfo(typeClass, type);
		bodyTypeKey = new AttributeKey("BodyTypeAttributeKey", typeInfo);
	}

}
