/*
 * Static typed access to one private SharedPreferences file, plus the key names used across the
 * app. The file is opened once, when the class is first used, through
 * SimpleCurrencyApplication.get(), so the application object must exist before any call. Every
 * setter writes with apply(), which updates memory at once and saves to disk in the background.
 */
package de.meltato.simplecurrency.app.presentation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;

public class PreferenceHelper {

    public static final String BACKGROUND_MODE = "BACKGROUND_MODE";
    public static final String DATA_LOADING = "DATA_LOADING";
    public static final String SUPPORTER = "SUPPORTER";
    public static final String IMAGE_INDEX = "IMAGE_INDEX";
    public static final String LAST_IMAGE_UPDATE = "LAST_IMAGE_UPDATE";
    public static final String LAST_UPDATE = "LAST_UPDATE";
    public static final String UPDATE_INTERVAL_HOURS = "UPDATE_INTERVAL_HOURS";
    /**
     * Update interval in hours, used when UPDATE_INTERVAL_HOURS has never been stored.
     */
    public static final int DEFAULT_UPDATE_INTERVAL = 5;

    /**
     * Shared Preferences
     * Use a single instance of SharedPreferences
     * instead of calling SharedPreferences dependent on the context.
     */
    private static final SharedPreferences preferences = SimpleCurrencyApplication.get()
        .getSharedPreferences("de.meltato.simplecurrency.appv2", Context.MODE_PRIVATE);

    /**
     * Private constructor; this class provides only static methods.
     */
    private PreferenceHelper() {
        //This constructor should never get called.
    }

    /**
     * Delete all saved preference data.
     */
    public static void deleteAllData() {
        final SharedPreferences.Editor edited = preferences.edit();
        // Removes every key in this file, not just those listed above; later reads return their
        // defaults.
        edited.clear().apply();
    }

    /**
     * Returns defValue when the key is absent; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getString(@NonNull final String key, @Nullable final String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * A null value removes the key, so the next getString returns its default.
     */
    public static void setString(@NonNull final String key, @Nullable final String value) {
        final SharedPreferences.Editor edited = preferences.edit();
        edited.putString(key, value).apply();
    }

    public static boolean getBoolean(@NonNull final String key, final boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void setBoolean(@NonNull final String key, final boolean value) {
        final SharedPreferences.Editor edited = preferences.edit();
        edited.putBoolean(key, value).apply();
    }

    public static long getLong(@NonNull final String key, final long defValue) {
        return preferences.getLong(key, defValue);
    }

    public static void setLong(@NonNull final String key, final long value) {
        final SharedPreferences.Editor edited = preferences.edit();
        edited.putLong(key, value).apply();
    }

    public static int getInt(@NonNull final String key, final int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void setInt(@NonNull final String key, final int value) {
        final SharedPreferences.Editor edited = preferences.edit();
        edited.putInt(key, value).apply();
    }

    /**
     * Hours between background updates, 5 when unset; JobController reads the same key directly.
     */
    public static int getLatestUpdateInterval() {
        return PreferenceHelper.getInt(UPDATE_INTERVAL_HOURS, DEFAULT_UPDATE_INTERVAL);
    }
}
