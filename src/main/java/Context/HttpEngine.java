package Context;

import java.util.List;

import RuntimeException.EmptyBody;
import app.collections.CollectionStringsKt;
import attributes.AttributeKey;
import attributes.Attributes;
import attributes.SearchMatches;
import hooks.ConfigStore;
import hooks.ScopeUtil;
import net.jalvovia.headers.ConfigCompanion;
import net.jalvovia.headers.PipelineHolder;
import net.jalvovia.headers.SearchMatch;
import net.jalvovia.headers.TargetBuilder;
import types.TypeInfo;
import util.ArrayUtils;

public final class HttpEngine implements PipelineHolder {

    public static final CompanionHolder Companion = new CompanionHolder();
    public final TargetBuilder lock = new TargetBuilder();
    public final Attributes store;
    public final SearchMatch pipeline;
    public ConfigStore session;
    public Object body;
    public ConfigCompanion utils;

    @Override
    public final SearchMatch getPipeline() {
        return this.pipeline;
    }

    /**
     * Null removes the key rather than storing a null value under it.
     */
    public final void setBodyType(TypeInfo bodyType) {
        Attributes attributes = this.store;
        if (bodyType != null) {
            attributes.put(BodyTypeKeys.bodyTypeKey, bodyType);
            return;
        }
        AttributeKey abstractAttributeKey = BodyTypeKeys.bodyTypeKey;
        attributes.getMap().remove(abstractAttributeKey);
    }

    /**
     * Copies state from another engine: scalars first, then body type, lock, pipeline, and finally
     * every attribute.
     */
    public final void copyFrom(HttpEngine httpClientEngineBase) {
        this.session = httpClientEngineBase.session;
        this.utils = httpClientEngineBase.utils;
        this.body = httpClientEngineBase.body;
        Attributes attributes = httpClientEngineBase.store;
        // The attribute loop below copies this key as well; when the source has no body type, the
        // key is removed and stays absent.
        this.setBodyType((TypeInfo) attributes.getOrNull(BodyTypeKeys.bodyTypeKey));
        TargetBuilder http4kCoroutineContextBase = httpClientEngineBase.lock;
        TargetBuilder http4kCoroutineContextBase2 = this.lock;
        ArrayUtils.copy(http4kCoroutineContextBase2, http4kCoroutineContextBase);
        http4kCoroutineContextBase2.segments = http4kCoroutineContextBase2.segments;
        SearchMatches.merge(this.pipeline, httpClientEngineBase.pipeline);
        // The key set is copied to a list before iterating, so the puts into this.store never run
        // over a live view.
        for (AttributeKey k : (List<AttributeKey>) CollectionStringsKt.toList((Iterable) attributes.getMap().keySet())) {
            Object k2 = attributes.get(k);
            this.store.put(k, k2);
        }
    }


    /**
     * Starts with the DEFAULT method, an empty body, a fresh config store and empty attributes.
     */
    public HttpEngine() {
        this.utils = ConfigCompanion.DEFAULT;
        this.pipeline = new SearchMatch(1);
        this.body = EmptyBody.INSTANCE;
        this.session = ScopeUtil.createStore();
        this.store = new Attributes();
    }
}
