package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's string store over SharedPreferences (the config JSON under "configuracion", the
 * version under "version"). A missing key reads as "". Every write is committed as it is made;
 * save() is kept for the callers that commit explicitly.
 */
public final class ConfigStore {
    public static final String PREFS_NAME = "config";
    private static ConfigStore instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private ConfigStore(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        // The application context is held so the singleton does not keep an Activity. The given
        // context is used only when it has none.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context replaces the instance, and the same one keeps it.
        if (instance == null || instance.appContext != appContext) {
            instance = new ConfigStore(appContext);
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes synchronously and blocks the calling thread until the value is on disk.
        prefs.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }

    /**
     * Does nothing, since every write above has already committed.
     */
    public void save() {
    }
}
