/*
 * Actions a presenter asks the about screen to perform: opening the store page, showing the
 * version and sending an email intent.
 */
package de.meltato.simplecurrency.app.presentation.view;

import android.content.Intent;
import android.support.annotation.NonNull;

public interface AboutView {

    /**
     * Opens the store.
     *
     * @param playStoreRatingUrl the url
     */
    void openStore(final String playStoreRatingUrl);

    void updateVersionNumber();

    void sendEmail(@NonNull final Intent emailIntent);
}
