package g.optional.debug_sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the debug SDK's settings, one SharedPreferences file of the application.
 */
public final class DebugSdkInitializer {

    /**
     * Stays null until init, and until then isOn gives false for every key.
     */
    private static SharedPreferences settings;

    public static void init(Application app) {
        // Calling init again reopens the same file, so switches already written keep their values.
        settings = app.getSharedPreferences("debug_sdk", Context.MODE_PRIVATE);
    }

    /**
     * Reads one switch of the settings; false when it is unset or before init.
     */
    static boolean isOn(String key) {
        return settings != null && settings.getBoolean(key, false);
    }
}
