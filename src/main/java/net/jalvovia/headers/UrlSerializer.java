/*
 * kotlinx.serialization serializer that writes a ParsedUrl as its urlString and, when reading,
 * passes the decoded string with a fresh UrlBuilder to ConfigHolder.takeFrom and returns what
 * build produces. The descriptor is a string primitive named io.ktor.http.Url.
 */
package net.jalvovia.headers;

import descriptorimpl.PrimitiveDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import serialkinds.StringKind;
import serialutil.CollectionUtil;

public final class UrlSerializer implements KSerializer {
    public static final UrlSerializer INSTANCE = new UrlSerializer();
    public static final PrimitiveDescriptor URL_DESCRIPTOR = CollectionUtil.primitiveDescriptor("io.ktor.http.Url", StringKind.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return URL_DESCRIPTOR;
    }
    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException when obj is not a ParsedUrl.
        encoder.encodeString(((ParsedUrl)obj).urlString);
    }
    @Override
    public Object deserialize(Decoder decoder) {
        return ConfigHolder.takeFrom(new UrlBuilder(), decoder.decodeString()).build();
    }
}
