// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in (stubs/): Crashlytics (retired): keeps the keys, log lines and exceptions in memory. */
public class Crashlytics extends Kit {
    private static final Map<String, Object> keys = new HashMap<>();
    private static final List<Object> logged = new ArrayList<>();

    public static void logException(Throwable throwable) {
        logged.add(throwable);
    }

    public static void log(String message) {
        logged.add(message);
    }

    public static void setInt(String key, int value) {
        keys.put(key, value);
    }

    public static void setLong(String key, long value) {
        keys.put(key, value);
    }

    public static void setDouble(String key, double value) {
        keys.put(key, value);
    }

    public static void setString(String key, String value) {
        keys.put(key, value);
    }
}
