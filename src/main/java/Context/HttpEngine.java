/*
 * Mutable request state: method, URL builder, body, execution context, attributes and a pipeline.
 * The constructor sets defaults, and copyFrom then overwrites this engine's state with another's.
 * The body type is not a field of its own. setBodyType keeps it as an attribute under the shared
 * BodyTypeKeys key, so copyFrom's attribute loop carries it over as well.
 */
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
    public final TargetBuilder url = new TargetBuilder();
    public final Attributes attributes;
    public final SearchMatch pipeline;
    public ConfigStore executionContext;
    public Object body;
    public ConfigCompanion method;

    @Override
    public final SearchMatch getPipeline() {
        return this.pipeline;
    }

    public final void setBodyType(TypeInfo bodyType) {
        // A null type removes the key from the underlying map rather than storing null, so a later
        // getOrNull on that key returns null.
        if (bodyType != null) {
            this.attributes.put(BodyTypeKeys.bodyTypeKey, bodyType);
            return;
        }
        this.attributes.getMap().remove(BodyTypeKeys.bodyTypeKey);
    }

    /**
     * Copies state from another engine: scalars first, then body type, url, pipeline, and finally
     * every attribute.
     */
    public final void copyFrom(HttpEngine other) {
        this.executionContext = other.executionContext;
        this.method = other.method;
        this.body = other.body;
        Attributes otherAttributes = other.attributes;
        // If the other engine has no body type, getOrNull yields null and this engine's own body
        // type is cleared.
        this.setBodyType((TypeInfo) otherAttributes.getOrNull(BodyTypeKeys.bodyTypeKey));
        ArrayUtils.copy(this.url, other.url);
        this.url.segments = this.url.segments;
        SearchMatches.merge(this.pipeline, other.pipeline);
        // The key set is copied to a list before iterating, so the puts into this.attributes never run
        // over a live view.
        for (AttributeKey k : (List<AttributeKey>) CollectionStringsKt.toList((Iterable) otherAttributes.getMap().keySet())) {
            // Existing keys are overwritten with the other engine's values; keys present only in
            // this engine are kept.
            this.attributes.put(k, otherAttributes.get(k));
        }
    }


    public HttpEngine() {
        // Defaults: the DEFAULT method, an EmptyBody placeholder, a fresh store from ScopeUtil and
        // an empty Attributes.
        this.method = ConfigCompanion.DEFAULT;
        this.pipeline = new SearchMatch(1);
        this.body = EmptyBody.INSTANCE;
        this.executionContext = ScopeUtil.createStore();
        this.attributes = new Attributes();
    }
}
