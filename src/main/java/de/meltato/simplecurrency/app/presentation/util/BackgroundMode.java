/*
 * Background choices; the stored one is read back by name, with MODE_AUTO when nothing is saved.
 */
package de.meltato.simplecurrency.app.presentation.util;

public enum BackgroundMode {
    AFRICA, ASIA, EUROPE, AMERICA, AUSTRALIA, BLACK, MODE_AUTO;

    public static BackgroundMode getLatestBackgroundMode() {
        return valueOf(PreferenceHelper.getString(PreferenceHelper.BACKGROUND_MODE, MODE_AUTO.name()));
    }
}
