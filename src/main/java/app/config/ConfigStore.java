/*
 * Wraps the default shared preferences of the given context for single-key reads and writes, where
 * a missing key falls back to "" for strings and 0 for ints.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Settings kept in the app's shared preferences; an unset key reads "" or 0.
 */
public class ConfigStore {
    private final SharedPreferences preferences;

    public ConfigStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a later read in the same process sees the new value.
        preferences.edit().putInt(key, value).apply();
    }
}
