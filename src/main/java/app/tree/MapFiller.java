/*
 * Consumer that, in mode 0, hands each element to a TreeUtil helper and otherwise indexes elements
 * into a map by a named key. The key is read from a Map by lookup or from a bean through its
 * serializer's field lookup, and may be renamed by a naming style. Elements not of the builder's
 * target class are built from maps, and the first element per key wins, with later ones passed to
 * an optional duplicate handler.
 */
package app.tree;

import HookSupport.ErrorLogger;

import app.json.adapter.BeanSerializer;
import app.json.adapter.KeyedTransform;

import cn.hutool.core.lang.tree.TreeUtil;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import app.json.JsonDefaults;
import app.json.WriteOption;
import app.json.NamingStyle;
import app.json.JsonUtils;
import app.json.DateFormatException;

import app.reader.ObjectBuilder;

import app.json.adapter.NameResolver;
import app.json.util.NameHash;
import app.json.adapter.IpValidator;

public final class MapFiller implements Consumer {

    public final int mode;

    public final Object keyName;
    public final Serializable index;
    public final Object mapper;
    public final Object map;
    public final BiConsumer onDuplicate;

    public MapFiller(Object keyName, Serializable index, Object mapper, Object map, BiConsumer onDuplicate, int mode) {
        this.mode = mode;
        this.keyName = keyName;
        this.index = index;
        this.mapper = mapper;
        this.map = map;
        this.onDuplicate = onDuplicate;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Object key;
        switch (this.mode) {
        case 0:
            TreeUtil.class__3((List<String>) this.keyName, (HashSet) this.index, (Function<Object, Object>) this.mapper, (Function<Object, Object>) this.map, (BiConsumer<Object, Object>) this.onDuplicate, obj);
            return;
        default:
            String string = (String) this.keyName;
            NamingStyle namingStyle = (NamingStyle)this.index;
            ObjectBuilder builder = (ObjectBuilder)this.mapper;
            Map map = (Map)this.map;
            boolean isMap = obj instanceof Map;
            if (isMap) {
                key = ((Map)obj).get(string);
            } else if (obj == null) {
                // A null element has neither a map nor a bean form, so it fails here with the key
                // name in the message.
                throw new DateFormatException(ErrorLogger.concat("key not found ", string));
            } else {
                Class<?> cls = obj.getClass();
                BeanSerializer serializer = JsonDefaults.writerProvider.getWriter(cls, IpValidator.resolveClass(cls), false);
                // Dereferences the writer so a null result fails here with NullPointerException.
                serializer.getClass();
                long hash = NameHash.hash(string);
                KeyedTransform field = serializer.fieldByHash(hash);
                if (field == null) {
                    long lowerCaseHash = NameHash.lowerCaseHash(string);
                    // The lower-case hash is tried only when it differs, since an equal hash would
                    // just repeat the miss; no match at all leaves a null key.
                    field = (lowerCaseHash == hash) ? null : serializer.fieldByHash(lowerCaseHash);
                }
                key = field == null ? null : field.apply(obj);
            }
            // Only String keys are renamed; other key types are used as read.
            if (namingStyle != null && (key instanceof String)) {
                key = NameResolver.convert((String) key, namingStyle.name());
            }
            if (!builder.targetClass().isInstance(obj)) {
                if (!isMap) {
                    throw new DateFormatException("can not accept " + JsonUtils.toJsonString(obj, WriteOption.ReferenceDetection));
                }
                // The key was already read from the original map, so the built object is stored
                // under that key.
                obj = builder.fromMap((Map) obj);
            }
            // putIfAbsent leaves an existing entry in place; e.g. two elements both with key "a"
            // keep the first, and the second goes to onDuplicate as (first, second).
            Object putIfAbsent = map.putIfAbsent(key, obj);
            boolean hasHandler = false;
            boolean isDuplicate = putIfAbsent != null;
            BiConsumer biConsumer = this.onDuplicate;
            if (biConsumer != null) {
                hasHandler = true;
            }
            if (isDuplicate & hasHandler) {
                biConsumer.accept(putIfAbsent, obj);
                return;
            }
            return;
        }
    }
}
