/*
 * Maps settings spinner positions to stored preferences and back, and rebuilds the exchange
 * database on request. Each selection callback turns a position into a background mode or an
 * update interval in hours and saves it through PreferenceHelper. It then either broadcasts the
 * new background or starts the periodic update job. onStart runs the reverse mapping so the
 * spinners show the stored values; both directions must use the same position order, or a saved
 * value would appear under the wrong entry. resetDatabase chains a delete and a reload on the IO
 * scheduler and reports back on the main thread.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Spinner;

import de.meltato.simplecurrency.app.data.repository.ExchangeRepository;
import de.meltato.simplecurrency.app.exception.SimpleCurrencyException;
import de.meltato.simplecurrency.app.presentation.util.BackgroundMode;
import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;
import de.meltato.simplecurrency.app.presentation.view.SettingsView;
import de.meltato.simplecurrency.app.service.JobController;
import de.meltato.simplecurrency.app.util.BroadcastUtil;
import de.meltato.simplecurrency.app.util.Preconditions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implementation of the SettingsPresenter.
 */
public class SettingsPresenterImpl implements SettingsPresenter {

    private static final String logTag = SettingsPresenterImpl.class.getSimpleName();

    private final SettingsView settingsView;
    private final LocalBroadcastManager localBroadcastManager;
    private final ExchangeRepository exchangeRepository;

    public SettingsPresenterImpl(@NonNull SettingsView settingsView,
            @NonNull LocalBroadcastManager localBroadcastManager,
            @NonNull ExchangeRepository exchangeRepository) {

        this.settingsView = Preconditions.checkNotNull(settingsView, "settings view cannot be null");
        this.localBroadcastManager = Preconditions.checkNotNull(localBroadcastManager, "local broadcast manager cannot be null");
        this.exchangeRepository = Preconditions.checkNotNull(exchangeRepository, "exchange repo cannot be null");
    }

    /**
     * Positions 0 to 6 follow the spinner's item order, and any other position throws instead of
     * saving a mode. For example, position 3 selects EUROPE, which
     * updateBackgroundSpinnerSelection maps back to index 3.
     */
    @Override
    public void backgroundSpinnerItemSelected(@NonNull Spinner backgroundSpinner, int position) {
        BackgroundMode backgroundMode;
        switch (position) {
            case 0:
                backgroundMode = BackgroundMode.MODE_AUTO;
                break;
            case 1:
                backgroundMode = BackgroundMode.AFRICA;
                break;
            case 2:
                backgroundMode = BackgroundMode.ASIA;
                break;
            case 3:
                backgroundMode = BackgroundMode.EUROPE;
                break;
            case 4:
                backgroundMode = BackgroundMode.AMERICA;
                break;
            case 5:
                backgroundMode = BackgroundMode.AUSTRALIA;
                break;
            case 6:
                backgroundMode = BackgroundMode.BLACK;
                break;
            default:
                throw new SimpleCurrencyException("Invalid spinner position: " + position);
        }

        // Comparing with the stored mode skips the preference write and the change broadcast
        // whenever the chosen mode equals the current one, such as when the current entry is
        // selected again.
        if (BackgroundMode.getLatestBackgroundMode().equals(backgroundMode)) {
            Log.i(logTag, "Background mode has not changed. Skipping reconfiguration.");
        } else {
            // The mode is stored by its enum name under BACKGROUND_MODE before the broadcast
            // carries it to listeners.
            PreferenceHelper.setString("BACKGROUND_MODE", backgroundMode.name());
            Intent broadcastIntent = BroadcastUtil.createChangeBackgroundBroadcastIntent(backgroundMode);
            localBroadcastManager.sendBroadcast(broadcastIntent);
        }
    }

    @Override
    public void onStart() {
        updateSpinners();
    }

    private void updateSpinners() {
        updateBackgroundSpinnerSelection();
        updateUpdateSpinnerSelection();
    }

    /**
     * Positions 0 to 4 map to 5, 12, 24, 44 and 168 hours, so position 2 stores 24. Unlike the
     * background case, the value is saved and the job started even when the interval has not
     * changed.
     */
    @Override
    public void updateFrequencySpinnerItemSelected(@NonNull Spinner updateFrequencySpinner, int position) {
        final int intervalInHours;

        switch (position) {
            case 0:
                intervalInHours = 5;
                break;
            case 1:
                intervalInHours = 12;
                break;
            case 2:
                intervalInHours = 24;
                break;
            case 3:
                intervalInHours = 44;
                break;
            case 4:
                intervalInHours = 168;
                break;
            default:
                throw new SimpleCurrencyException("Invalid spinner position: " + position);
        }

        PreferenceHelper.setInt("UPDATE_INTERVAL_HOURS", intervalInHours);
        // Called only after the preference is written, so the job is started once the new interval
        // is stored.
        JobController.startPeriodicUpdateJob();
    }

    @Override
    public void resetDatabase() {
        // flatMap subscribes to the reload only after deleteAll emits, so the delete finishes
        // before any rows are rebuilt. Both steps run on the IO scheduler, and the callbacks run
        // on the main thread, where the view can be touched.
        exchangeRepository.deleteAll()
                .flatMap(aVoid -> exchangeRepository.loadEnrichedExchangeData(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecreateDatabaseSucceeded, this::onRecreateDatabaseFailed);
    }

    /**
     * Both outcomes dismiss the progress spinner, so the view stops waiting however the chain
     * ends. A failure is only logged, and if it happens after deleteAll succeeded, the database is
     * left emptied.
     */
    private void onRecreateDatabaseFailed(Throwable t) {
        Log.w(logTag, "Failed to recreate database.", t);
        settingsView.dismissProgressSpinner();
    }

    /**
     * Receives the count emitted by the reload and logs it as the number of added entries.
     */
    private void onRecreateDatabaseSucceeded(Integer inserted) {
        Log.w(logTag, "Recreated database. Added: " + inserted + " entries.");
        settingsView.dismissProgressSpinner();
    }

    /**
     * The inverse of backgroundSpinnerItemSelected: it turns the stored mode into its spinner
     * index. The cases are listed in a different order from the spinner, but the indices still
     * match, with EUROPE at 3 and AMERICA at 4.
     */
    private void updateBackgroundSpinnerSelection() {
        BackgroundMode backgroundMode = BackgroundMode.getLatestBackgroundMode();

        final int selectionIndex;
        switch (backgroundMode) {
            case MODE_AUTO:
                selectionIndex = 0;
                break;
            case AFRICA:
                selectionIndex = 1;
                break;
            case ASIA:
                selectionIndex = 2;
                break;
            case AMERICA:
                selectionIndex = 4;
                break;
            case EUROPE:
                selectionIndex = 3;
                break;
            case AUSTRALIA:
                selectionIndex = 5;
                break;
            case BLACK:
                selectionIndex = 6;
                break;
            default:
                throw new SimpleCurrencyException("Failed to update spinner. Invalid background mode: " + backgroundMode);
        }

        settingsView.updateBackgroundSpinner(selectionIndex);
    }

    /**
     * Reads the stored interval and maps it back to a spinner index, so 44 hours becomes index 3.
     * Any stored value outside the five known intervals throws, so the preference must hold only
     * those values.
     */
    private void updateUpdateSpinnerSelection() {
        int latestUpdateInterval = PreferenceHelper.getLatestUpdateInterval();

        final int selectionIndex;
        switch (latestUpdateInterval) {
            case 5:
                selectionIndex = 0;
                break;
            case 12:
                selectionIndex = 1;
                break;
            case 24:
                selectionIndex = 2;
                break;
            case 44:
                selectionIndex = 3;
                break;
            case 168:
                selectionIndex = 4;
                break;
            default:
                throw new SimpleCurrencyException("Invalid update spinner interval: " + latestUpdateInterval);
        }

        settingsView.updateUpdateSpinner(selectionIndex);
    }

}
