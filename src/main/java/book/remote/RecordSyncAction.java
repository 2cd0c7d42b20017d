package book.remote;

import Context.HttpEngine;
import Context.ResponseAdapterKeys;

import function.ActionFunction;

import cn.melberia.qdds.model.ReadingRecord;
import cn.melberia.qdds.model.Shelf;

import types.TypeInfo;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

import unit.UnitValue;

import net.jalvovia.headers.ConfigCompanion;
import net.jalvovia.headers.HeaderCodec;
import net.jalvovia.headers.UrlHelper;

import stop_reversing.EmptyState;
import stop_reversing.LoadingState;

import StringTable.StringDecoder;

/**
 * Prepares an HttpEngine request. Kind 0 sends a ReadingRecord list and any other kind sends a
 * Shelf, to a URL built from the base URL and limit.
 */
public final class RecordSyncAction implements ActionFunction {

    public final int kind;
    public final Object payload;
    public final BookApi service;
    public final int limit;

    public RecordSyncAction(Object payload, BookApi service, int limit, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.service = service;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object $this$onRequest) {
        // type starts null and is set only if Reflection.typeOf succeeds.
        int kind = this.kind;
        KType type = null;
        int limit = this.limit;
        BookApi service = this.service;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    // payload must be a List or null here; any other object throws
                    // ClassCastException.
                    List list = (List) payload;
                    HttpEngine engine = (HttpEngine) $this$onRequest;
                    String decoded = StringDecoder.decode(-80604487635870L);
                    engine.option = ConfigCompanion.parse(decoded);
                    // limit goes through HeaderCodec.encode before being joined into the URL.
                    UrlHelper.setUrl(engine.url,
                            service.config.getBaseUrl() + StringDecoder.decode(-80355379532702L)
                            + HeaderCodec.encode(3, String.valueOf(limit))
                            + StringDecoder.decode(-80406919140254L));
                    // A null list still sends a body: EmptyState, typed as List of ReadingRecord.
                    if (list == null) {
                        engine.body = EmptyState.INSTANCE;
                        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(List.class);
                        try {
                            // If the element type cannot be built, TypeInfo gets the class with a
                            // null type and the request still goes ahead.
                            type = Reflection.typeOf(List.class,
                                    KTypeProjection.Companion.invariant(Reflection.typeOf(ReadingRecord.class)));
                        } catch (Throwable e) {
                            // type stays null when it can't be resolved
                        }
                        engine.setBodyType(new TypeInfo(orCreateKotlinClass, type));
                    } else if (list instanceof LoadingState) {
                        engine.body = list;
                        engine.setBodyType(null);
                    } else {
                        engine.body = list;
                        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(List.class);
                        try {
                            type = Reflection.typeOf(List.class,
                                    KTypeProjection.Companion.invariant(Reflection.typeOf(ReadingRecord.class)));
                        } catch (Throwable e) {
                            // type stays null when it can't be resolved
                        }
                        engine.setBodyType(new TypeInfo(orCreateKotlinClass, type));
                    }
                    // Reading the field initializes ResponseAdapterKeys.
                    int index = ResponseAdapterKeys.index;
                    // Params are added only after the URL and body are set, the same in both
                    // branches.
                    engine.params.put(StringDecoder.decode(-80475638616990L),
                            StringDecoder.decode(-80531473191838L));
                    return UnitValue.INSTANCE;
                }
            // Every kind other than 0 lands here and expects a Shelf or null payload.
            default:
                {
                    Shelf shelf = (Shelf) payload;
                    HttpEngine engine = (HttpEngine) $this$onRequest;
                    String decoded = StringDecoder.decode(-80836415869854L);
                    engine.option = ConfigCompanion.parse(decoded);
                    UrlHelper.setUrl(engine.url,
                            service.config.getBaseUrl() + StringDecoder.decode(-80625962472350L)
                            + HeaderCodec.encode(3, String.valueOf(limit))
                            + StringDecoder.decode(-80677502079902L));
                    // A null shelf sends EmptyState typed as Shelf; both branches set the same
                    // body type.
                    if (shelf == null) {
                        engine.body = EmptyState.INSTANCE;
                        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Shelf.class);
                        try {
                            type = Reflection.typeOf(Shelf.class);
                        } catch (Throwable e) {
                            // type stays null when it can't be resolved
                        }
                        engine.setBodyType(new TypeInfo(orCreateKotlinClass, type));
                    } else {
                        engine.body = shelf;
                        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Shelf.class);
                        try {
                            type = Reflection.typeOf(Shelf.class);
                        } catch (Throwable e) {
                            // type stays null when it can't be resolved
                        }
                        engine.setBodyType(new TypeInfo(orCreateKotlinClass, type));
                    }
                    // Reading the field initializes ResponseAdapterKeys.
                    int index = ResponseAdapterKeys.index;
                    engine.params.put(StringDecoder.decode(-80707566850974L),
                            StringDecoder.decode(-80763401425822L));
                    return UnitValue.INSTANCE;
                }
        }
    }
}
