/*
 * Drives the two-currency converter screen. It keeps the selected from and to exchange records,
 * converts typed amounts between them and picks a background image. Receivers registered in
 * onResume and removed in onPause listen for local broadcasts: loading started, loading finished,
 * data changed and background change. Each data refresh loads both directions from the repository
 * and redisplays the last update date. Conversions run only once both records are present;
 * otherwise they log and return. onCreateView sets the firstStart flag on first launch, so the
 * next finished load enables the calculation UI once.
 */
package de.meltato.simplecurrency.app.presentation.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.Log;

import de.meltato.simplecurrency.app.R;
import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;
import de.meltato.simplecurrency.app.data.repository.ExchangeRepository;
import de.meltato.simplecurrency.app.domain.util.IO;
import de.meltato.simplecurrency.app.exception.SimpleCurrencyException;
import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;
import de.meltato.simplecurrency.app.presentation.util.BackgroundMode;
import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;
import de.meltato.simplecurrency.app.presentation.view.CalculationView;
import de.meltato.simplecurrency.app.service.JobController;
import de.meltato.simplecurrency.app.util.BroadcastUtil;
import de.meltato.simplecurrency.app.util.CrashlyticsHelper;
import de.meltato.simplecurrency.app.util.Preconditions;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class CalculationPresenterImpl implements CalculationPresenter {

    private static final String tag = CalculationPresenterImpl.class.getSimpleName();

    private final CalculationView view;
    private final ExchangeRepository exchangeRepository;
    private final LocalBroadcastManager localBroadcastManager;
    /**
     * Used for rounding conversion results and for turning elapsed milliseconds into the hour
     * count checked by getAutoBackground.
     */
    private IO io;

    /**
     * Left record (repository direction 1) and right record (direction 2); each stays null until
     * its repository subscription delivers a record.
     */
    private ExchangeDataFromDB exchangeFrom;
    private ExchangeDataFromDB exchangeTo;

    /**
     * Set by onCreateView on first app start and cleared by the first loading-finished broadcast
     * after it enables the UI.
     */
    private boolean firstStart;

    /**
     * Order matters: getBackgroundIndex maps AFRICA to AUSTRALIA onto positions 0 to 4, and the
     * saved IMAGE_INDEX refers to these positions.
     */
    private final ArrayList<Integer> backgroundImages = new ArrayList<Integer>() {{
        add(R.drawable.bg_africa);
        add(R.drawable.bg_asia);
        add(R.drawable.bg_america);
        add(R.drawable.bg_europe);
        add(R.drawable.bg_australia);
    }};

    /**
     * Receiver when data loading is in progress
     */
    private BroadcastReceiver dataLoadingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(tag, "DataLoadingEvent");

            //start loading indicator
            CalculationPresenterImpl.this.view.startLoadingIndicator();
        }
    };

    /**
     * Receiver when data loading is finished
     */
    private BroadcastReceiver dataLoadedReceiver = new BroadcastReceiver() {
        // When loading finishes, the presenter hides the indicator, reloads both directions and
        // the date, and enables the UI only if firstStart is still set.
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(tag, "DataLoadedEvent. First start: " + firstStart);

            //stop loading indicator
            CalculationPresenterImpl.this.view.stopLoadingIndicator();

            //load data
            loadDirectionData();
            updateDateDisplay();

            //enable UI, only on first start
            if (firstStart) {
                // Cleared before the UI is activated, so later finished loads only refresh data
                // and leave UI activation alone.
                firstStart = false;
                CalculationPresenterImpl.this.view.activateCalculationUI();
            }
        }
    };

    /**
     * Receiver when data has changes (favorite or country select)
     */
    private BroadcastReceiver dataChangedReceiver = new BroadcastReceiver() {
        // Favorite or selection changes refresh the records and the date but never touch the
        // loading indicator or UI activation.
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(tag, "mDataChangedReceiver");

            //load data
            loadDirectionData();
            updateDateDisplay();
        }
    };

    /**
     * Receiver for background update
     */
    private BroadcastReceiver changeBackgroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBackground();
        }
    };

    /**
     * All four dependencies are null-checked here, so a missing one fails at construction rather
     * than in a later callback or receiver.
     */
    public CalculationPresenterImpl(@NonNull CalculationView view, @NonNull ExchangeRepository exchangeRepository,
                                    @NonNull LocalBroadcastManager localBroadcastManager, @NonNull IO io) {
        this.view = Preconditions.checkNotNull(view, "calculation view cannot be null");
        this.exchangeRepository = Preconditions.checkNotNull(exchangeRepository, "exchange repo cannot be null");
        this.localBroadcastManager = Preconditions.checkNotNull(localBroadcastManager, "local broadcast manager cannot be null");
        this.io = Preconditions.checkNotNull(io, "io cannot be null");
    }

    /**
     * -----------------------------------------------------
     * Lifecycle methods
     * -----------------------------------------------------
     */
    @Override
    public void onResume() {
        //check donation buttons
        this.view.checkDonationButtons();

        //register broadcast receivers
        registerReceivers();

        //load data
        loadDirectionData();
        // Reloads right away because receivers are unregistered while paused, so broadcasts sent
        // in that time never reached this presenter.
        updateDateDisplay();
    }

    /**
     * Removes the same four receivers registerReceivers adds, keeping registration balanced across
     * resume and pause.
     */
    @Override
    public void onPause() {
        //unregister broadcast receiver
        unregisterReceivers();
    }

    /**
     * Each receiver gets its own filter from BroadcastUtil, and only one of the four broadcast
     * kinds reaches each receiver.
     */
    private void registerReceivers() {
        //register loading receiver to set loading indicator
        this.localBroadcastManager.registerReceiver(this.dataLoadingReceiver, BroadcastUtil.createDataLoadingFilter());

        //register dataLoadedReceiver to react on finished data loading
        this.localBroadcastManager.registerReceiver(this.dataLoadedReceiver, BroadcastUtil.createDataLoadedFilter());

        //register dataChangedReceiver to react on database changes
        this.localBroadcastManager.registerReceiver(this.dataChangedReceiver, BroadcastUtil.createDataChangedFilter());

        //register change background receiver for background update
        this.localBroadcastManager.registerReceiver(this.changeBackgroundReceiver, BroadcastUtil.createChangeBackgroundFilter());
    }

    private void unregisterReceivers() {
        localBroadcastManager.unregisterReceiver(dataLoadingReceiver);
        localBroadcastManager.unregisterReceiver(dataLoadedReceiver);
        localBroadcastManager.unregisterReceiver(dataChangedReceiver);
        localBroadcastManager.unregisterReceiver(changeBackgroundReceiver);
    }

    private void updateDateDisplay() {
        // Falls back to the current time when LAST_UPDATE was never stored, so a first launch
        // shows today.
        final long date = PreferenceHelper.getLong("LAST_UPDATE", System.currentTimeMillis());
        CrashlyticsHelper.sendCustomEvent("Show date in UI: " + date);

        //Format the date in an own date format object
        final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        // Uses the default locale's SHORT date style, which shows a date without a time of day.
        final String dateString = dateFormat.format(new Date(date));

        //show the update date
        this.view.refreshUpdateDate(dateString);
    }


    /**
     * -----------------------------------------------------
     * Calculation methods
     * -----------------------------------------------------
     */
    @Override
    public void calculateCountryFromValue(@NonNull String value) {
        // Input is ignored with a log entry until both directions have been loaded; the converted
        // text is passed to updateCountryFrom.
        if (!hasExchangeData()) {
            Log.e(tag, "Failed to calculate from value.");
            return;
        }

        //convert the value of the left country to the right one
        final String result = convertValue(value, this.exchangeFrom.getExchange(), this.exchangeTo.getExchange());

        //Update the view with the result
        this.view.updateCountryFrom(result);
    }

    @Override
    public void calculateCountryToValue(@NonNull String value) {
        // Same guard as above, but the to record's rate is the source, the from record's rate is
        // the target, and the result goes to updateCountryTo.
        if (!hasExchangeData()) {
            Log.e(tag, "Failed to calculate to value.");
            return;
        }

        //convert the value of the right country to the left one
        final String result = convertValue(value, this.exchangeTo.getExchange(), this.exchangeFrom.getExchange());

        //Update the view with the result
        this.view.updateCountryTo(result);
    }

    /**
     * Three cases. If no load is flagged and this is not the first start, the UI is enabled at
     * once. On first start, the UI is hidden, the indicator is shown and firstStart is set so
     * dataLoadedReceiver enables the UI later. If a load is running on a later start, only the
     * indicator is shown. The background is updated in every case.
     */
    @Override
    public void onCreateView() {
        //If we are in first app start and data loading is not finished yet hide ui and show loading indicator
        if(!PreferenceHelper.getBoolean("DATA_LOADING", false) && !SimpleCurrencyApplication.isFirstStart()) {
            Log.d(tag, "Data loading finished");
            this.view.activateCalculationUI();
        } else if (SimpleCurrencyApplication.isFirstStart()) {
            Log.d(tag, "Data loading not finished + first start. Hide UI");
            this.view.deactivateCalculationUI();
            this.view.startLoadingIndicator();
            firstStart = true;
        } else {
            Log.d(tag, "Data loading not finished + not first start. Start loading indicator");
            this.view.startLoadingIndicator();
        }

        //Update background
        updateBackground();
    }

    /**
     * -----------------------------------------------------
     * Action methods
     * -----------------------------------------------------
     */
    @Override
    public void onStop() {
        // The presenter's only stop-time cleanup; receivers are already removed in onPause.
        this.exchangeRepository.closed();
    }

    @Override
    public void reloadData() {
        // Only schedules one update job; nothing here waits for it or refreshes the view directly.
        JobController.startSingleUpdateJob();
    }

    @Override
    public void sendPageBroadcast(@NonNull Intent intent) {
        // Sent through the same local manager the receivers use, so it stays inside the app
        // process.
        this.localBroadcastManager.sendBroadcast(intent);
    }


    /**
     * -----------------------------------------------------
     * Input methods
     * -----------------------------------------------------
     */
    /**
     * Input validator
     * Fixes invalid input in an edit text
     * (for now: "." instead of ",")
     */
    @Override
    public Editable cleanupInput(Editable valueEditable) {
        // Acts only when the default locale's NumberFormat is a DecimalFormat with a comma decimal
        // separator; all other input comes back unchanged.
        final NumberFormat format = NumberFormat.getInstance();
        if (format instanceof DecimalFormat) {
            final DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols();
            final char decimalSerparator = symbols.getDecimalSeparator();

            //We are using comma as decimal separator
            //so parsing for dot is invalid and we replace it
            if (decimalSerparator == ',') {
                // Triggers only when the last typed character is a dot; then every dot becomes a
                // comma, e.g. "1.000." becomes "1,000,".
                if (valueEditable.length() > 0 && valueEditable.toString().charAt(valueEditable.length() - 1) == '.') {
                    final SpannableStringBuilder result = new SpannableStringBuilder(valueEditable.toString().replace(".", ","));
                    // Replaces the content in place, so the caller's field sees the change and the
                    // same Editable object is returned.
                    valueEditable.replace(0, valueEditable.length(), result);
                }
            }
        }

        return valueEditable;
    }

    @Override
    public String getConversionString() {
        // Returns an empty label until both directions are loaded.
        if (!hasExchangeData()) {
            return "";
        } else {
            // Passing the to rate as source and the from rate as target gives one from-unit in
            // to-units, e.g. from rate 0.9 and to rate 1.0 give 1.0 / 0.9 ≈ 1.111 before rounding.
            final String exchange = convertValue("1", exchangeTo.getExchange(), exchangeFrom.getExchange());
            final String result = "1 " + exchangeFrom.getIso() + " = " + exchange + " " + exchangeTo.getIso();
            return result;
        }
    }



    /**
     * -----------------------------------------------------
     * Loading methods
     * -----------------------------------------------------
     */
    private void loadDirectionData() {
        // Without repository data nothing is loaded and the current records stay as they are.
        if (!this.exchangeRepository.hasData()) {
            return;
        }

        //Load direction FROM
        subscribeFromDirection();

        //Load direction TO
        subscribeToDirection();
    }

    private void subscribeFromDirection() {
        // Direction 1 is the from side; an empty result is replaced by a default record before
        // setCountryFrom runs.
        this.exchangeRepository.loadDataByDirection(1)
                .map(this::defaultFrom)
                .subscribe(this::setCountryFrom,
                        CalculationPresenterImpl::logFromLoadError);
    }

    private ExchangeDataFromDB defaultFrom(ExchangeDataFromDB exchangeFrom) {
        // When no record holds direction 1, the DE record is loaded and passed to updateDirection
        // with 1.
        if (exchangeFrom == null) {
            exchangeFrom = this.exchangeRepository.loadByFlagCode("DE");
            exchangeRepository.updateDirection(exchangeFrom, 1);
        }

        return exchangeFrom;
    }

    private void setCountryFrom(ExchangeDataFromDB exchangeFrom) {
        // Stores the record for later conversions and shows it in the view.
        this.exchangeFrom = exchangeFrom;
        this.view.setCountryFrom(exchangeFrom);
    }

    /**
     * Load errors are only logged; the previous from record, if any, stays in use.
     */
    private static void logFromLoadError(Throwable throwable) {
        Log.e(tag, "Failed to load data by direction FROM.", throwable);
    }

    private void subscribeToDirection() {
        // Direction 2 is the to side and falls back to the US record.
        this.exchangeRepository.loadDataByDirection(2)
                .map(this::defaultTo)
                .subscribe(this::setCountryTo,
                        CalculationPresenterImpl::logToLoadError);
    }

    private ExchangeDataFromDB defaultTo(ExchangeDataFromDB exchangeTo) {
        //If there is no To Direction we get US as default
        if (exchangeTo == null) {
            // Mirrors defaultFrom, with direction 2 and the US flag code.
            exchangeTo = this.exchangeRepository.loadByFlagCode("US");
            exchangeRepository.updateDirection(exchangeTo, 2);
        }

        return exchangeTo;
    }

    /**
     * Stores the record for later conversions and shows it in the view.
     */
    private void setCountryTo(ExchangeDataFromDB exchangeTo) {
        this.exchangeTo = exchangeTo;
        this.view.setCountryTo(exchangeTo);
    }

    private static void logToLoadError(Throwable throwable) {
        Log.e(tag, "Failed to load data by direction TO.", throwable);
    }


    /**
     * -----------------------------------------------------
     * Helper methods
     * -----------------------------------------------------
     */
    private String convertValue(@NonNull String userInput, @NonNull String exchangeFrom, @NonNull String exchangeTo) {
        // Parses the input by the default locale's decimal separator, then multiplies it by
        // sourceRate / targetRate, both parsed from strings. Example: input "10", source "2.0" and
        // target "0.5" give rate 4.0 and 40.0, which io.round turns into the returned text.
        double input;

        //parse input to double
        final NumberFormat format = NumberFormat.getInstance();
        if (format instanceof DecimalFormat) {
            final DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols();
            final char decimalSerparator = symbols.getDecimalSeparator();

            // A dot locale strips commas as grouping before parsing, a comma locale keeps dots,
            // and any other separator is logged and parsed the dot way.
            switch (decimalSerparator) {
                case '.':
                    input = parseDotDecimal(userInput);
                    break;
                case ',':
                    input = parseCommaDecimal(userInput);
                    break;
                default:
                    Log.e(tag, "Unknown decimal separator. Using default dot separator for: " + userInput);
                    input = parseDotDecimal(userInput);
                    break;
            }
        } else {
            // This fallback uses Double.parseDouble, which throws NumberFormatException on bad
            // text, while the separator parsers return 0 instead.
            input = Double.parseDouble(userInput);
        }

        //Get the exchange rate base on the given exchange rates
        final double rate = Double.valueOf(exchangeFrom) / Double.valueOf(exchangeTo);

        //DEBUG Currency
        if (hasExchangeData()) {
            Log.d(tag, "1 USD = " + this.exchangeFrom.getExchange() + " " + this.exchangeFrom.getGermanName());
            Log.d(tag, "1 USD = " + this.exchangeTo.getExchange() + " " + this.exchangeTo.getGermanName());
        }

        //Create result
        Log.d(tag, "result: " + this.io.round(input * rate) );
        return this.io.round(input * rate);
    }

    private double parseCommaDecimal(@NonNull String userInput) {
        // Only the first comma is kept before the locale parse, e.g. "1,5,3" becomes "1,53" and
        // parses to 1.53.
        return parseWithSeparator(userInput, ',');
    }

    private double parseDotDecimal(@NonNull String userInput) {
        //Remove all ','
        Log.d(tag, "Found decimal separator '.'. Removing all ','.  Value: " + userInput);
        // Commas are removed first, then extra dots, e.g. "1,234.5.6" becomes "1234.5.6", then
        // "1234.56", which parses to 1234.56.
        return parseWithSeparator(userInput.replace(",", ""), '.');
    }

    /**
     * Keeps only the first occurrence of separator and parses the rest with the default locale's
     * NumberFormat. That parse reads the longest valid prefix, so trailing characters are ignored.
     */
    private double parseWithSeparator(@NonNull String userInput, char separator) {
        final StringBuilder builder = new StringBuilder();
        boolean foundSeparator = false;

        //keep only the first occurrence of the separator
        for (int i = 0; i < userInput.length(); i++) {
            char character = userInput.charAt(i);

            if (separator == character) {
                if (!foundSeparator) {
                    builder.append(character);
                    foundSeparator = true;
                }
            } else {
                builder.append(character);
            }
        }

        final String value = builder.toString();
        Log.d(tag, "Found decimal separator '" + separator + "' twice. Removing all additional separators. New Value: " + value);

        final NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        // Stays 0 when the text has no parsable start, such as an empty string; the ParseException
        // is only logged.
        double result = 0;

        try {
            result = format.parse(value).doubleValue();
        } catch (ParseException e) {
            Log.e(tag, "Failed to parse double: " + value, e);
        }

        return result;
    }

    /**
     * Background methods
     */
    private void updateBackground() {
        //get background mode from preferences
        final BackgroundMode backgroundMode = BackgroundMode.valueOf(PreferenceHelper.getString("BACKGROUND_MODE", BackgroundMode.MODE_AUTO.name()));

        //Check or do not load a background image
        if (!backgroundMode.equals(BackgroundMode.BLACK)) {
            //get the correct image based on the selected background mode
            final int index = getBackgroundIndex(backgroundMode);

            // Rejects an index past the list; the error is logged and the current background is
            // left unchanged.
            if (index < backgroundImages.size()) {
                //get the correct background image id
                final int imageId = backgroundImages.get(index);

                //update the background image
                this.view.updateBackground(imageId);
            } else {
                Log.e(tag, "Invalid background index: " + index + ". List has only " + backgroundImages.size() + " elements.");
            }
        } else {
            //disable background image for black background
            this.view.disableBackground();
        }
    }

    /**
     * Fixed modes map to positions 0 to 4 and MODE_AUTO defers to getAutoBackground; any unlisted
     * mode, such as BLACK, throws, which is why updateBackground handles BLACK before calling
     * this.
     */
    private int getBackgroundIndex(@NonNull BackgroundMode mode) {
        Log.i(tag, "Getting image for: " + mode);
        int index;

        switch (mode) {
            case MODE_AUTO:
                index = getAutoBackground();
                break;
            case AFRICA:
                index = 0;
                break;
            case ASIA:
                index = 1;
                break;
            case AMERICA:
                index = 2;
                break;
            case EUROPE:
                index = 3;
                break;
            case AUSTRALIA:
                index = 4;
                break;
            default:
                throw new SimpleCurrencyException("Invalid background mode: " + mode);
        }

        return index;
    }

    /**
     * Changes the auto background at most once per 24 hours, using the LAST_IMAGE_UPDATE timestamp
     * and the IMAGE_INDEX preference. With no timestamp yet, it stores index 1 and the current
     * time and returns 1. Under 24 hours it reuses the saved index, which defaults to 0. At 24
     * hours or more it picks and stores a new random index.
     */
    public int getAutoBackground() {
        int imageIndex = 1;

        //get time from last background loading
        final long lastImageUpdate = PreferenceHelper.getLong("LAST_IMAGE_UPDATE", 0);

        //init timestamp
        if (lastImageUpdate == 0) {
            PreferenceHelper.setInt("IMAGE_INDEX", 1);
            PreferenceHelper.setLong("LAST_IMAGE_UPDATE", System.currentTimeMillis());
        } else {
            //get hour difference between now and the last time we changed the background
            long currentTimeInHours = this.io.convertMsToHours((System.currentTimeMillis() - lastImageUpdate));
            // The value from io.convertMsToHours for the time since the last change is compared
            // with 24 below.
            Log.i(tag, "Time since last background update in hours: " + currentTimeInHours);

            //check if last change was more then 24h ago
            if (currentTimeInHours < 24) {
                //less then 24h ago use saved image preference or first image on error
                imageIndex = PreferenceHelper.getInt("IMAGE_INDEX", 0);

                //if something went wrong with the saved image use first image
                if (imageIndex > backgroundImages.size()) {
                    imageIndex = 0;
                }
            } else {
                //more then 24h ago, switch to new image
                int newImageIndex = new Random().nextInt(backgroundImages.size());
                // nextInt(size) returns 0 to size - 1, a valid position, and the saved time
                // restarts the 24-hour window.
                PreferenceHelper.setInt("IMAGE_INDEX", newImageIndex);
                PreferenceHelper.setLong("LAST_IMAGE_UPDATE", System.currentTimeMillis());
                imageIndex = newImageIndex;
            }
        }

        return imageIndex;
    }

    /**
     * True only after both subscriptions have delivered a record; it guards each conversion entry
     * point and the debug logging in convertValue.
     */
    private boolean hasExchangeData() {
        return this.exchangeTo != null && this.exchangeFrom != null;
    }
}
