package internal;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import text.TextCharsets;

/**
 * The linked collections keep insertion order. charset starts as TextCharsets.DEFAULT.
 */
public final class CharsetConfig {
    public final LinkedHashSet uniqueValues = new LinkedHashSet();
    public final LinkedHashMap entries = new LinkedHashMap();
    public final Charset charset = TextCharsets.DEFAULT;
}
