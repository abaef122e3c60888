/*
 * Loads exchange rates from the REST service, falling back to a bundled JSON file. It joins them
 * with bundled country translations, stores one Realm row per country and currency, and serves
 * reads and small edits on those rows. The first load goes through loadEnrichedExchangeData, which
 * inserts rows. Later refreshes go through reloadExchangeData, which only rewrites rates of
 * existing rows and skips the network while LAST_UPDATE is under four hours old. Each database
 * method opens the default Realm into the shared realm field, and closed() releases only the
 * instance that field currently holds.
 */
package de.meltato.simplecurrency.app.data.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import de.meltato.simplecurrency.app.R;
import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;
import de.meltato.simplecurrency.app.data.model.json.CountryTranslationMetadata;
import de.meltato.simplecurrency.app.data.model.json.Master;
import de.meltato.simplecurrency.app.data.model.rest.ExchangeInformation;
import de.meltato.simplecurrency.app.data.model.rest.Rate;
import de.meltato.simplecurrency.app.domain.net.RestAPI;
import de.meltato.simplecurrency.app.domain.util.IO;
import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;
import de.meltato.simplecurrency.app.presentation.util.LanguageMapper;
import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;
import de.meltato.simplecurrency.app.util.CrashlyticsHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ExchangeRepository {
    private static final String LOG_TAG = ExchangeRepository.class.getSimpleName();

    /**
     * Holds the instance opened by the most recent database call; closed() acts on it.
     */
    private Realm realm;

    /**
     * Emits one value, the number of rows inserted: zip waits for the network or fallback data and
     * for the translation file, then createEntries pairs them. Only network errors are replaced by
     * fallback data; an error reading translations reaches the subscriber.
     */
    public Observable<Integer> loadEnrichedExchangeData(boolean useCache) {
        Log.i(LOG_TAG, "loadEnrichedExchangeData(useCache= " + useCache + ")");
        return Observable.zip(
                loadExchangeDataFromNetwork(useCache)
                        .onErrorReturn(exchangeInformation -> fallbackOnError(exchangeInformation)),
                loadCountryTranslations(),
                (information, countryTranslationMetadata) ->
                        createEntries(information, countryTranslationMetadata));
    }

    /**
     * Ignores the error and substitutes the bundled rates, so the first load can still fill the
     * database without a network.
     */
    private ExchangeInformation fallbackOnError(Throwable throwable) {
        return loadFallbackData();
    }

    /**
     * Emits the number of updated rows, or 0 without any request while isDataUpToDate holds.
     * Unlike the first load, a failed request is not replaced by fallback data here.
     */
    public Observable<Integer> reloadExchangeData() {
        Log.i(LOG_TAG, "reloadExchangeData()");
        return isDataUpToDate() ? Observable.create(subscriber -> emitZero(subscriber)) :
                loadExchangeDataFromNetwork(true)
                        .map(information -> updateExchangeRates(information));
    }

    /**
     * Emits the count 0 followed by completion, the same shape as a real update result.
     */
    static void emitZero(Subscriber subscriber) {
        subscriber.onNext(0);
        subscriber.onCompleted();
    }

    /**
     * useCache picks which of the two service calls supplies the parsed response.
     */
    private Observable<ExchangeInformation> loadExchangeDataFromNetwork(boolean useCache) {
        Log.i(LOG_TAG, "loadExchangeDataFromNetwork(useCache= " + useCache + ")");
        return useCache ? RestAPI.getInstance().getService().loadExchangeInformation() :
                RestAPI.getInstance().getService().loadExchangeInformationNoCache();
    }

    /**
     * Parses the bundled fallback resource on the calling thread into the same type as the network
     * response.
     */
    private ExchangeInformation loadFallbackData() {
        Log.i(LOG_TAG, "loadExchangeFallbackData()");
        IO io = new IO();
        Gson gson = new Gson();
        return gson.fromJson(
                        io.loadJsonFromRessources(SimpleCurrencyApplication.get(), R.raw.fallback),
                        ExchangeInformation.class);
    }

    /**
     * Rewrites the exchange value of each stored row whose iso matches a rate and returns the
     * number of rows touched, not rates: a currency shared by three countries adds 3. A rate with
     * no stored row only logs a warning, so this method inserts nothing. LAST_UPDATE is set from
     * the device clock, not the server timestamp.
     */
    @NonNull
    private Integer updateExchangeRates(ExchangeInformation exchangeInformation) {
        Log.i(LOG_TAG, "saveToDatabase(ExchangeInformation)");
        int updates = 0;
        realm = Realm.getDefaultInstance();
        ExchangeDataFromDB from;
        for (Rate rate : exchangeInformation.getRateList()) {
            // update with new exchange data
            RealmQuery<ExchangeDataFromDB> query = realm.where(ExchangeDataFromDB.class);
            query.equalTo("iso", rate.getIso());

            RealmResults<ExchangeDataFromDB> results = query.findAll();
            final int itemCount = results.size();
            if (itemCount == 0) {
                Log.w(LOG_TAG, "Found no data");
            } else {
                for (int i = 0; i < itemCount; i++) {
                    from = results.get(i);
                    // Each row gets its own transaction, so rows updated before a failure stay
                    // committed.
                    realm.beginTransaction();
                    from.setExchange(rate.getExchange());
                    realm.commitTransaction();
                    updates++;
                }
            }
        }
        PreferenceHelper.setLong("LAST_UPDATE", System.currentTimeMillis());
        CrashlyticsHelper.sendCustomEvent("Last update: " + System.currentTimeMillis());
        return updates;
    }

    /**
     * Returns the total rows inserted across all rates. For each rate it collects every country
     * whose currency list holds the rate's iso, since one currency can belong to several
     * countries; a rate without any country is logged and skipped. LAST_UPDATE then takes the
     * server timestamp, which Timestamp.valueOf parses only in yyyy-mm-dd hh:mm:ss form and
     * otherwise throws IllegalArgumentException.
     */
    @NonNull
    private Integer createEntries(@NonNull ExchangeInformation information,
                                  @NonNull CountryTranslationMetadata metaData) {
        Log.i(LOG_TAG, "saveToDatabase(ExchangeInformation, CountryTranslationMetadata)");
        int inserts = 0;
        List<Master> masterList;
        for (Rate rate : information.getRateList()) {
            // find related country translation for each rate from exchange data
            masterList = new ArrayList<>();
            for (Master master : metaData.getMaster()) {
                if (containsIgnoreCase(rate.getIso(), master.getCurrency())) {
                    masterList.add(master);
                }
            }
            if (masterList.isEmpty()) {
                Log.i(LOG_TAG,
                        "Country Translation Metadata missing for: " + rate.getIso());
            } else {
                inserts += saveEntries(rate, masterList, information.getTimestamp());
            }
        }

        PreferenceHelper.setLong("LAST_UPDATE", Timestamp.valueOf(information.getTimestamp()).getTime());

        return inserts;
    }

    /**
     * Case-insensitive membership test; an empty list gives false. Example: "eur" matches a list
     * holding "EUR".
     */
    private boolean containsIgnoreCase(@NonNull String iso, @NonNull List<String> currencies) {
        boolean contains = false;
        for (String currency : currencies) {
            if (iso.equalsIgnoreCase(currency)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Inserts one row per country in list unless a row with the same flag code and iso already
     * exists, so repeating the first load does not duplicate rows. Each new row first gets the
     * common name in every language column, then takes each translation that is present.
     */
    private int saveEntries(@NonNull Rate rate, @NonNull List<Master> list, @NonNull String timestamp) {
        String countryName;
        ExchangeDataFromDB currentDataFromDB;
        int inserts = 0;

        for (Master master : list) {
            currentDataFromDB = loadByFlagCode(master.getCountryFlagCode(), rate.getIso());
            // Only the null check reads the result, so the instance the query opened is released.
            closed();
            // check if we already have data for the same flag code and iso code
            if (currentDataFromDB == null) {
                Log.i(LOG_TAG, "creating database entry for: " + master.getName().getCommon() +
                        " ISO: " + rate.getIso() + " Country: " + master.getCountryFlagCode());
                // insert new data
                countryName = master.getName().getCommon();
                realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                ExchangeDataFromDB toDB = realm.createObject(ExchangeDataFromDB.class);
                toDB.setIso(rate.getIso());
                toDB.setExchange(rate.getExchange());
                toDB.setFlagCode(master.getCountryFlagCode());
                toDB.setTimestamp(timestamp);
                // set default country names
                toDB.setEnglishName(countryName);
                toDB.setCroatiaName(countryName);
                toDB.setFinnishName(countryName);
                toDB.setGermanName(countryName);
                toDB.setItalianName(countryName);
                toDB.setNetherlandName(countryName);
                toDB.setPortugalName(countryName);
                toDB.setRussianName(countryName);
                toDB.setSpanishName(countryName);
                // set available translations
                if (master.getTranslations().getHrv() != null)
                    toDB.setCroatiaName(master.getTranslations().getHrv().getCommon());
                if (master.getTranslations().getFin() != null)
                    toDB.setFinnishName(master.getTranslations().getFin().getCommon());
                if (master.getTranslations().getDeu() != null)
                    toDB.setGermanName(master.getTranslations().getDeu().getCommon());
                if (master.getTranslations().getIta() != null)
                    toDB.setItalianName(master.getTranslations().getIta().getCommon());
                if (master.getTranslations().getNld() != null)
                    toDB.setNetherlandName(master.getTranslations().getNld().getCommon());
                if (master.getTranslations().getPor() != null)
                    toDB.setPortugalName(master.getTranslations().getPor().getCommon());
                if (master.getTranslations().getRus() != null)
                    toDB.setRussianName(master.getTranslations().getRus().getCommon());
                if (master.getTranslations().getSpa() != null)
                    toDB.setSpanishName(master.getTranslations().getSpa().getCommon());

                // One transaction per inserted row, on an instance released after it.
                realm.commitTransaction();
                closed();

                inserts++;
            } else {
                Log.e(LOG_TAG, "Data already exist. Skip saving data");
            }
        }
        return inserts;
    }

    /**
     * Defers reading and parsing the translation file until subscription, then emits the parsed
     * object once and completes.
     */
    private Observable<CountryTranslationMetadata> loadCountryTranslations() {
        return Observable.create(new Observable.OnSubscribe<CountryTranslationMetadata>() {
            @Override
            public void call(Subscriber<? super CountryTranslationMetadata> subscriber) {
                Log.i(LOG_TAG, "loadLanguageData()");
                IO io = new IO();
                Gson gson = new Gson();
                subscriber.onNext(gson.fromJson(
                        io.loadJsonFromRessources(SimpleCurrencyApplication.get(),
                                R.raw.country_translations),
                        CountryTranslationMetadata.class));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Looks up by flag code alone; when a country has rows for several currencies, the first match
     * is returned.
     */
    public ExchangeDataFromDB loadByFlagCode(@NonNull String flagCode) {
        return loadByFlagCode(flagCode, null);
    }

    /**
     * A null or empty isoCode drops the iso condition. Returns the first match or null; the row
     * belongs to the instance now stored in realm and stays readable only while that instance is
     * open.
     */
    public ExchangeDataFromDB loadByFlagCode(@NonNull String flagCode, @Nullable String isoCode) {
        realm = Realm.getDefaultInstance();
        return (TextUtils.isEmpty(isoCode)) ?
                realm.where(ExchangeDataFromDB.class)
                        .equalTo("flagCode", flagCode).findFirst() :
                realm.where(ExchangeDataFromDB.class)
                        .equalTo("flagCode", flagCode).equalTo("iso", isoCode)
                        .findFirst();
    }

    /**
     * Returns every row, favorites first, with each group ordered ascending by the name column
     * that LanguageMapper picks.
     */
    public List<ExchangeDataFromDB> loadCountryList() {
        String countryName = new LanguageMapper().getFilterDefinitionForCountryName();
        realm = Realm.getDefaultInstance();
        // sort by favorite entries first
        RealmResults<ExchangeDataFromDB> results = realm.where(ExchangeDataFromDB.class).
                findAllSorted("isFavorite", Sort.DESCENDING,
                        countryName, Sort.ASCENDING);
        return results.subList(0, results.size());
    }

    /**
     * With no stored LAST_UPDATE, the default 0 makes the elapsed time equal to the current clock
     * value. The bound is inclusive: exactly 240 minutes still counts as fresh.
     */
    private boolean isDataUpToDate() {
        IO io = new IO();
        long lastUpdate = PreferenceHelper.getLong("LAST_UPDATE", 0L);
        long timeMSSinceLastUpdate = System.currentTimeMillis() - lastUpdate;

        long timeSinceLastUpdate = io.convertMsToMinutes(timeMSSinceLastUpdate);
        Log.i(LOG_TAG, "Time since last data update in min: " + timeSinceLastUpdate);

        return timeSinceLastUpdate <= 240; // fresh data is fresh for 4 hours
    }

    /**
     * Counts all rows by loading the full sorted list; true only with at least 245 rows.
     */
    public boolean hasData() {
        return loadCountryList().size() >= 245;
    }

    /**
     * Defers clearing until subscription, then emits one marker value.
     */
    public Observable<Void> deleteAll() {
        return Observable.create(subscriber -> deleteAllData(subscriber));
    }

    /**
     * Removes every object in the default Realm in one transaction, including all rows of this
     * type.
     */
    final void deleteAllData(Subscriber subscriber) {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();

        subscriber.onNext(new Void());
        subscriber.onCompleted();
    }

    /**
     * Flips the favorite flag of the given row; the change is written inside a transaction on the
     * default Realm.
     */
    public void toggleFavorite(@NonNull ExchangeDataFromDB exchangeDataFromDB) {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        exchangeDataFromDB.setFavorite(!exchangeDataFromDB.isFavorite());
        realm.commitTransaction();
    }

    /**
     * Defers the change until subscription and emits one marker value once it is committed.
     */
    public Observable<Void> updateDirection(@NonNull final ExchangeDataFromDB exchangeDataFromDB,
                                            final int newDirection) {
        return Observable.create(subscriber -> {
            applyDirection(newDirection, exchangeDataFromDB, subscriber);
        });
    }

    /**
     * Keeps each direction on one row: the row currently holding direction is reset to unselected
     * and toSet takes it, in one transaction. Example: with A as FROM (1), choosing B as FROM
     * leaves A at 0 and B at 1. Only the first holder found is cleared.
     */
    private void applyDirection(int direction, @NonNull ExchangeDataFromDB toSet,
                                Subscriber subscriber) {
        realm = Realm.getDefaultInstance();
        final ExchangeDataFromDB selectedFromDB =
                realm.where(ExchangeDataFromDB.class).equalTo("direction", direction).findFirst();
        realm.beginTransaction();
        if (selectedFromDB != null) {
            Log.d(LOG_TAG, "Reseting direction for : " + selectedFromDB.toString());
            selectedFromDB.setDirection(ExchangeDataFromDB.DIRECTION_UNSELECTED);
        } else {
            Log.d(LOG_TAG, "Couldn't find data with direction : " + direction);
        }
        Log.d(LOG_TAG, "Setting direction for : " + toSet.toString() + " to " + direction);
        toSet.setDirection(direction);
        realm.commitTransaction();

        subscriber.onNext(new Void());
        subscriber.onCompleted();
    }

    public Observable<ExchangeDataFromDB> loadDataByDirection(final int direction) {
        return Observable.create(subscriber -> emitByDirection(direction, subscriber));
    }

    /**
     * Emits the first row holding direction, or null when none does, then completes.
     */
    private void emitByDirection(int direction, Subscriber subscriber) {
        realm = Realm.getDefaultInstance();
        final ExchangeDataFromDB selectedFromDB =
                realm.where(ExchangeDataFromDB.class).equalTo("direction", direction).findFirst();

        subscriber.onNext(selectedFromDB);
        subscriber.onCompleted();
    }

    /**
     * Closes the instance currently held in realm if it is open; a second call does nothing.
     */
    public void closed() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
