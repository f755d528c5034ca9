/*
 * Converts between JSON text and objects through one Gson held by a single shared JsonHelper, so
 * every caller gets the same settings.
 */
package cn.alvezo.library.basic.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * One shared Gson. Malformed input throws JsonSyntaxException.
 */
public final class JsonHelper {

    private static final JsonHelper instance = new JsonHelper();

    private final Gson gson = new Gson();

    public static JsonHelper getInstance() {
        return instance;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * The TypeToken carries generic arguments that a Class cannot, such as the element type of a
     * list of beans.
     */
    public <T> T fromJsonType(String json, TypeToken<T> type) {
        return gson.fromJson(json, type.getType());
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
