package de.meltato.simplecurrency.app.presentation.util;

import android.support.annotation.NonNull;

import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;

import java.util.Locale;

/**
 * Helper class to map a country to an image.
 */
public class CountryMapper {

    /**
     * Private constructor; this class provides only static methods.
     */
    private CountryMapper() {
        //This constructor should never get called.
    }

    /**
     * Maps a country flag code to a resource ID / drawable.
     *
     * @param flagCode the country's flag code
     * @return the resource id
     */
    public static Integer mapFlagCodeToDrawable(@NonNull final String flagCode) {
        // Example: "DE" becomes "@drawable/de". The lookup depends on the drawable file names
        // being the lower-case flag codes.
        String resSrc = toResourceName(flagCode.toLowerCase(Locale.ROOT));
        resSrc = "@drawable/" + resSrc;
        // getIdentifier returns 0 when no drawable matches, so callers get 0, not null, for an
        // unknown code.
        return SimpleCurrencyApplication.get().getResources().getIdentifier(resSrc, null, SimpleCurrencyApplication.get().getPackageName());
    }

    /**
     * "do" is a Java keyword and can't be used as a resource name, so that flag uses "ic_do".
     */
    private static String toResourceName(@NonNull final String flagCode) {
        return "do".equals(flagCode) ? "ic_do" : flagCode;
    }
}
