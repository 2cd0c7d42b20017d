package internal;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import kotlin.text.Charsets;

/**
 * The linked collections keep insertion order. charset starts as Charsets.UTF_8.
 */
public final class CharsetConfig {
    public final LinkedHashSet uniqueValues = new LinkedHashSet();
    public final LinkedHashMap entries = new LinkedHashMap();
    public final Charset charset = Charsets.UTF_8;
}
