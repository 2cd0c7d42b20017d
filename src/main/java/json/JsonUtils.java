package json;

import com.google.gson.Gson;

/**
 * JSON of any object by reflection over its fields (the reader's own objects included).
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static Object fromJson(Class type, String json) {
        return GSON.fromJson(json, type);
    }
}
