/*
 * Hosts the app's screens in one fragment container and hands its lifecycle to a presenter.
 * onCreate builds a Navigation over the support fragment manager, an IabHelper keyed by buildKey,
 * and the presenter with the local broadcast manager. Each later lifecycle callback and
 * onActivityResult forwards to that presenter, so it must exist before them. The presenter drives
 * the screen back through the view methods, which delegate to Navigation, start OnboardingActivity
 * or show the rating dialog.
 */
package de.meltato.simplecurrency.app.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import de.meltato.simplecurrency.app.R;
import de.meltato.simplecurrency.app.billing.IabHelper;
import de.meltato.simplecurrency.app.domain.util.IO;
import de.meltato.simplecurrency.app.presentation.SimpleCurrencyApplication;
import de.meltato.simplecurrency.app.presentation.presenter.SimpleCurrencyPresenter;
import de.meltato.simplecurrency.app.presentation.presenter.SimpleCurrencyPresenterImpl;
import de.meltato.simplecurrency.app.presentation.util.Navigation;
import de.meltato.simplecurrency.app.presentation.view.SimpleCurrencyView;

import hotchemi.android.rate.AppRate;

import java.util.Arrays;
import java.util.List;

/**
 * The {@link AppCompatActivity} presenting every fragment within one fragment container.
 */
public class SimpleCurrencyActivity extends AppCompatActivity implements SimpleCurrencyView {

    /**
     * Tag for logging.
     */
    private static final String TAG = SimpleCurrencyActivity.class.getSimpleName();

    /**
     * The current active presenter.
     */
    private SimpleCurrencyPresenter presenter;

    /**
     * The navigation class.
     */
    private Navigation navigation;

    /**
     * Four fixed parts; buildKey loops once per entry but copies only entries 1 and 3 into the
     * key, each placed after a value taken from IO.
     */
    private final List<String> keyParts = Arrays.asList(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMDHJBCgKCAQEAkW" +
                    "xtw7On2AzA6OWtk8HMK6vLLxnZUiUB8QqzOnEDWWale82Vd7DF9N6G",

            "Ip9lI2dLbKMQBXxg73oT0+gruIxweIHk2rf" +
                    "Y25cQDInCEu9iuUsiA+NLIIaSpXH70wmatz22ygDyFkaCaML" +
                    "WimbLlvo9eLMjvKEX1D8RFLQK7uAf0d5kLmB5L9CHPXW22C",
            "ieI97HNr/xUDUJknl1wpI1Q9SDIzfVFY6foN0BVF+sDWvP6l666G3rgX9yQiIQIz1qo4VphuGFYeBejukfemv5m5HO678HJiiXy",

            "k0kbAf1TsYXxcxSNETd9qImdY" +
                    "1RLaxg+0xPfHBZF0LGFgggMDM/NMRWZRQIDAQAB"
    );

    /**
     * Create the activity, attach the desired view to it and instantiate the presenter and the
     * navigation.
     *
     * @param savedInstanceState the base instance state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_currency);

        navigation = new Navigation(getSupportFragmentManager());

        // The helper receives the key built from IO and keyParts; the presenter then holds it.
        final IabHelper iabHelper = new IabHelper(this, buildKey(new IO()));
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        presenter = new SimpleCurrencyPresenterImpl(this, broadcastManager, iabHelper);

        presenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Results are handed straight to the presenter, which received the IabHelper in onCreate;
        // nothing else here handles them.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showCalculationPage() {
        navigation.showCalculationFragment();
    }

    @Override
    public void showCountryPage(int argument) {
        navigation.showCountryListFragment(argument);
    }

    @Override
    public void showAboutPage() {
        navigation.showAboutFragment();
    }

    @Override
    public void showSettingsPage() {
        navigation.showSettingsFragment();
    }

    @Override
    public void showRateDialogIfMeetsConditions() {
        // Configures the rating library on each call: the dialog becomes eligible after 3 days
        // installed and 5 launches, reminds after 1 day when postponed, and logs button clicks
        // through logValue.
        AppRate.with(this)
                .setInstallDays(3)
                .setLaunchTimes(5)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(SimpleCurrencyActivity::logValue)
                .monitor();

        // monitor only updates the launch bookkeeping; this call is what opens the dialog, and
        // only when those conditions hold.
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    /**
     * Receives the id of the rating-dialog button that was clicked and logs it, tagged with the
     * application class's name.
     */
    static void logValue(int value) {
        Log.d(SimpleCurrencyApplication.class.getName(), Integer.toString(value));
    }

    @Override
    public void showOnboarding() {
        startActivity(new Intent(this, OnboardingActivity.class));
    }

    @Override
    public Activity getActivity() {
        return SimpleCurrencyActivity.this;
    }

    /**
     * Builds the key by alternating the values of the given {@link IO} with the local key parts.
     */
    private String buildKey(@NonNull IO io) {
        // values must hold at least two entries, since indices 0 and 1 are read; fewer throws
        // IndexOutOfBoundsException.
        final List<String> values = io.getValues();
        final List<String> ivars = Arrays.asList(keyParts.get(1), keyParts.get(3));

        StringBuilder finalBuffer = new StringBuilder();

        // With four keyParts the loop yields values[0], keyParts[1], values[1], keyParts[3]: i=2
        // reads values.get(1) and i=3 reads ivars.get(1), the offsets keeping each list's index
        // sequential. Any i beyond 3 would append the empty string.
        for (int i = 0; i < keyParts.size(); i++) {
            String keyPart = "";

            if (i == 0) {
                keyPart = values.get(i);
            } else if (i == 1) {
                keyPart = ivars.get(i - 1);
            } else if (i == 2) {
                keyPart = values.get(i - 1);
            } else if (i == 3) {
                keyPart = ivars.get(i - 2);
            }
            finalBuffer.append(keyPart);
        }

        return finalBuffer.toString();
    }
}
