/*
 * Runs the country picker list for one side of the converter. onCreate stores the side, where 0
 * means repository direction 1 and any other value means direction 2. onCreateView fills the
 * adapter and scrolls to the current selection. onStart registers, and onStop removes, a receiver
 * that reloads the list when the migration-finished broadcast arrives. Choosing a row writes the
 * new direction, broadcasts a data-changed intent and closes the fragment; starring toggles a
 * favorite and reloads the list.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;
import de.meltato.simplecurrency.app.data.repository.ExchangeRepository;
import de.meltato.simplecurrency.app.presentation.view.CountryListView;
import de.meltato.simplecurrency.app.util.BroadcastUtil;
import de.meltato.simplecurrency.app.util.Preconditions;

public class CountryListPresenterImpl implements CountryListPresenter {

    private static final String tag = CountryListPresenterImpl.class.getCanonicalName();

    private final CountryListView view;
    private final ExchangeRepository exchangeRepository;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Must be set by onCreate before onCreateView, because loadList and the click handler read it;
     * if onCreate is never called it stays 0.
     */
    private int direction;

    /**
     * Reloads the whole list when the migration-finished broadcast arrives; loadCountryList
     * returns the list directly.
     */
    private BroadcastReceiver countryListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //update the adapter
            view.updateAdapter(exchangeRepository.loadCountryList());
        }
    };

    public CountryListPresenterImpl(@NonNull CountryListView view, @NonNull ExchangeRepository exchangeRepository,
                                    @NonNull LocalBroadcastManager localBroadcastManager) {
        this.view = Preconditions.checkNotNull(view, "country list view cannot be null");
        this.exchangeRepository = Preconditions.checkNotNull(exchangeRepository, "exchange repo cannot be null");
        this.localBroadcastManager = Preconditions.checkNotNull(localBroadcastManager, "local broadcast manager cannot be null");
    }

    @Override
    public void onCreate(int direction) {
        this.direction = direction;
    }

    @Override
    public void onCreateView() {
        this.view.initAdapter();
        loadList();
    }

    @Override
    public void onStart() {
        this.localBroadcastManager.registerReceiver(this.countryListReceiver, BroadcastUtil.createMigration3FinishedFilter());
    }

    @Override
    public void onStop() {
        localBroadcastManager.unregisterReceiver(this.countryListReceiver);
        // The receiver is removed before the repository is closed, so no later broadcast calls
        // loadCountryList on a closed repository.
        exchangeRepository.closed();
    }

    /**
     * On success the write goes to onCountrySelected; on failure the error is only logged and the
     * fragment stays open.
     */
    @Override
    public void onListItemClicked(@NonNull ExchangeDataFromDB exchangeData) {
        //Update database
        (this.direction == 0
                ? this.exchangeRepository.updateDirection(exchangeData, 1)
                : this.exchangeRepository.updateDirection(exchangeData, 2))
                .subscribe(aVoid -> onCountrySelected(exchangeData, aVoid),
                        throwable -> logSelectError(exchangeData, throwable));
    }

    /**
     * The data-changed broadcast lets receivers registered for data changes reload the selection,
     * and then the picker closes.
     */
    final void onCountrySelected(@NonNull ExchangeDataFromDB exchangeData, de.meltato.simplecurrency.app.data.repository.Void aVoid) {
        Log.d(tag, "Selected country: " + exchangeData.toString());

        //Refresh the list and view to show the new selection
        this.localBroadcastManager.sendBroadcast(BroadcastUtil.createDataChangedBroadcastIntent());

        //Close fragment
        this.view.closeFragment();
    }

    /**
     * Logs only the record at debug level; the throwable is not included in the log.
     */
    static void logSelectError(@NonNull ExchangeDataFromDB exchangeData, Throwable throwable) {
        Log.d(tag, "Failed to selected country: " + exchangeData.toString());
    }

    @Override
    public void onStarClicked(@NonNull ExchangeDataFromDB exchangeData) {
        // The list is reloaded after the toggle so the change shows; scrolling to the top happens
        // when isFavorite on the passed record is true after the toggle.
        this.exchangeRepository.toggleFavorite(exchangeData);
        this.view.updateAdapter(this.exchangeRepository.loadCountryList());

        //If country is favorite scroll to the top
        if (exchangeData.isFavorite()) {
            //find and scroll to top
            this.view.scrollToTopPosition();
        }
    }

    /**
     * Fills the adapter first so scrollTo has items to find, then loads the record currently
     * stored for this side.
     */
    private void loadList() {
        //update the adapter
        this.view.updateAdapter(this.exchangeRepository.loadCountryList());

        //request exchange data by direction and scroll to it
        (this.direction == 0
                ? this.exchangeRepository.loadDataByDirection(1)
                : this.exchangeRepository.loadDataByDirection(2))
                .subscribe(this::scrollToSelected, this::logLoadError);
    }

    private void scrollToSelected(ExchangeDataFromDB exchangeData) {
        // Without a stored selection the list keeps its current scroll position.
        if (exchangeData != null) {
            //find and scroll to direction item
            this.view.scrollTo(exchangeData);
        } else {
            Log.d(tag, "No data found with direction: " + this.direction);
        }
    }

    /**
     * Only logs the failure; the list is already filled, so the picker stays usable without the
     * scroll.
     */
    private void logLoadError(Throwable throwable) {
        Log.d(tag, "Failed to load data for UI direction: " + this.direction, throwable);
    }
}
