package de.meltato.simplecurrency.app.presentation;

import android.app.Application;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.evernote.android.job.JobManager;

import de.meltato.simplecurrency.app.data.SimpleCurrencyMigration;
import de.meltato.simplecurrency.app.presentation.util.PreferenceHelper;
import de.meltato.simplecurrency.app.service.SimpleCurrencyJobCreator;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;
import java.util.List;

/**
 * Android {@link Application}. Main class which represents
 * a singleton instance. Additionally that class initializes the
 * database layer.
 */
public class SimpleCurrencyApplication extends Application {

    private static final String TAG = SimpleCurrencyApplication.class.getSimpleName();

    private static SimpleCurrencyApplication instance;

    public static final String DONATE_1 = "donate_1";

    public static final String DONATE_4 = "donate_4";

    public static final String DONATE_5 = "donate_5";

    /**
     * Arrays.asList gives a fixed-size list in the order shown. add or remove on the returned list
     * throws UnsupportedOperationException.
     */
    private static final List<String> productList = Arrays.asList(
            DONATE_1,
            "donate_2",
            "donate_3",
            DONATE_4,
            DONATE_5
    );

    /**
     * Fixed-size list. getValueList hands out this same instance.
     */
    private final List<String> valueList = Arrays.asList(
            "MIIBIf1gkqhkiGkji%AQEFAAOMIIBCgKCAQEAkW" +
                    "xtw7On2AzA6OWtk3LOe6vLLxnZUiXhQqzOnEDWWale82Vd3lt9G",
            "Ip9nh)9JkIzTBXxg73oT0+gruIxweIHk2rf" +
                    "Y28GzhInCEu9iuUsiA+NLIij/tXH70wmatz22ygDyFkaCaML" +
                    "WimbLlvo9eLMjvKEX1D8RFLQK7uAf6Gh8LmB5L9CHPXW22C",
            "ieI97HNr/xUDLWhnl1wpI1Q9SDIzfVFY6nu7(kVF+sDWvP6l622Vb3rgX9yQiIQIz1qo4VpicYYeBejukfemv5m5HO6j86JiiXy",
            "MIIBIf1TsYXxcxSNETd9bf&d" +
                    "Y1RLaxg+0xPfHBZF0LGFgggMDM/NMRWZRQIDAQAB"
    );


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so get() returns this object to code run by the initializers below.
        // Before onCreate, get() returns null.
        instance = this;
        initRealm();
        Fabric.with(this, new Crashlytics());
        JobManager.create(this).addJobCreator(
                new SimpleCurrencyJobCreator()
        );
    }

    /**
     * Initializes the {@code Realm} database with current
     * database version.
     */
    private void initRealm() {
        // Initialize Realm
        Realm.init(this);
        // Raising schemaVersion requires SimpleCurrencyMigration to handle the step from the
        // previous version, since existing databases are migrated with it.
        final RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .schemaVersion(4L)
                .migration(new SimpleCurrencyMigration())
                .build();
        Realm.setDefaultConfiguration(realmConfig);
        Log.d(TAG, "Current database version: " + realmConfig.getSchemaVersion());
    }

    /**
     * @return the instantiated {@code SimpleCurrencyApplication}
     */
    public static SimpleCurrencyApplication get() {
        return instance;
    }

    /**
     * Obtains the first start running flag indicating when the
     * app runs first at all.
     *
     * @return {@code true} indicating the app has its first start, otherwise {@code false}
     */
    public static boolean isFirstStart() {
        // Defaults to true, so a missing preference counts as a first start until resetFirstStart
        // stores false.
        return PreferenceHelper.getBoolean("INIT_START", true);
    }

    /**
     * Turns off the first start running flag, meaning that at
     * this point in time the execution of that app flow is already done.
     */
    public static void resetFirstStart() {
        Log.d(TAG, "Resetting first start flag");
        PreferenceHelper.setBoolean("INIT_START", false);
    }

    /**
     * @return the product ids of all available donations
     */
    public static List<String> getProductList() {
        return productList;
    }

    /**
     * @return the list of value parts.
     */
    public List<String> getValueList() {
        return valueList;
    }

    public static void disableOnboarding() {
        Log.d(TAG, "Resetting onboarding flag");
        PreferenceHelper.setBoolean("SHOW_ONBOARDING", false);
    }

    /**
     * Defaults to true, so onboarding is due until disableOnboarding stores false.
     */
    public static boolean shouldShowOnboarding() {
        return PreferenceHelper.getBoolean("SHOW_ONBOARDING", true);
    }
}
