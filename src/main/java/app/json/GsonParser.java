package app.json;

import com.google.gson.Gson;

/**
 * Parses JSON text into a model class with one shared Gson.
 */
public class GsonParser {
    private static final Gson GSON = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
