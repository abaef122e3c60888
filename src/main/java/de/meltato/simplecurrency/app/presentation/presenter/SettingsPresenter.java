package de.meltato.simplecurrency.app.presentation.presenter;

import android.support.annotation.NonNull;
import android.widget.Spinner;

/**
 * Configuration settings presenter.
 */
public interface SettingsPresenter {

    /**
     * Should be called on view start.
     */
    void onStart();

    /**
     * Callback for the background spinner.
     *
     * @param backgroundSpinner the background spinner
     * @param position selected item position
     */
    void backgroundSpinnerItemSelected(@NonNull Spinner backgroundSpinner, int position);

    /**
     * Callback for update frequency spinner.
     *
     * @param updateFrequencySpinner the update frequency spinner
     * @param position selected item position
     */
    void updateFrequencySpinnerItemSelected(@NonNull Spinner updateFrequencySpinner, int position);

    /**
     * Reset the database by deleting all entries and building them from scratch.
     */
    void resetDatabase();

}
