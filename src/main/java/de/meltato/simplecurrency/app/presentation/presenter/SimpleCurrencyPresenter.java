package de.meltato.simplecurrency.app.presentation.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Base presenter, should be called for all children views e.g. fragments.
 * The main use case for the app should be in here (instead of in views) together with all
 * services and similar.
 */
public interface SimpleCurrencyPresenter {

    /**
     * Call during onCreate lifecycel methods of the view.
     *
     * @param savedState state of app
     */
    void onCreate(Bundle savedState);

    /**
     * Call during onDestroy lifecycel methods of the view.
     */
    void onDestroy();

    /**
     * Call during onResume lifecycle methods of the view.
     */
    void onResume();

    /**
     * Call during onStart lifecycle methods of the view.
     */
    void onStart();

    /**
     * Call during onStop lifecycle methods of the view.
     */
    void onStop();

    /**
     * Call during onActivityResult lifecycle methods of the view.
     *
     * @param requestCode request code
     * @param resultCode result code
     * @param data intent with data
     */
    void onActivityResult(int requestCode, int resultCode, @NonNull Intent data);
}
