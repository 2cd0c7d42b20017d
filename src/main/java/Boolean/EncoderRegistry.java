/*
 * Records encoders together with their quality values. register keys the encoder by its lowercased
 * name but keys the quality by the name exactly as given.
 */
package Boolean;

import java.util.Locale;

public final class EncoderRegistry {
    public final attributes.AttributeMap encodersByLowerName = new attributes.AttributeMap();
    public final attributes.AttributeMap qualityByName = new attributes.AttributeMap();
    public final int priority = 2;

    public final void register(attributes.Encoder encoder, Float quality) {
        String name = encoder.getName();
        Locale ROOT = Locale.ROOT;
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "GZIP" becomes
        // "gzip" even under a Turkish locale.
        String lowerCase = name.toLowerCase(ROOT);
        this.encodersByLowerName.delegate.put(new attributes.NameKey(lowerCase), encoder);
        this.qualityByName.delegate.put(new attributes.NameKey(name), quality);
    }
}
