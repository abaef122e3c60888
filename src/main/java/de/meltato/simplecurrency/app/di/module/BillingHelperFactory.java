/*
 * Builds a BillingHelper for the graph by handing the module a BillingPreferences and a Tracker,
 * each taken fresh from its provider on every get(). No instance is kept here, so each call
 * returns whatever the module gives back that time.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.util.pref.BillingPreferences;
import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Supplies BillingHelper via BillingModule.provideBillingHelper. The field billingPreferencesProvider holds
 * BillingPreferences and trackerProvider holds the Tracker.
 */
public final class BillingHelperFactory implements Factory<BillingHelper> {
  private final BillingModule module;

  /**
   * This is a Provider, not the BillingPreferences itself. Its get() is called once per
   * BillingHelper request.
   */
  private final Provider<BillingPreferences> billingPreferencesProvider;

  /**
   * Likewise a Provider, read once per request.
   */
  private final Provider<Tracker> trackerProvider;

  /**
   * With assertions disabled, a null argument is stored and fails only when get() reaches it.
   */
  public BillingHelperFactory(BillingModule module,
      Provider<BillingPreferences> billingPreferencesProvider, Provider<Tracker> trackerProvider) {  
    assert module != null;  
    this.module = module;
    assert billingPreferencesProvider != null;  
    this.billingPreferencesProvider = billingPreferencesProvider;
    assert trackerProvider != null;  
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BillingHelper get() {  
    return provideBillingHelper();
  }

  public BillingHelper provideBillingHelper() {  
    // BillingPreferences are resolved before the Tracker, matching the module's parameter order. A
    // null BillingHelper throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBillingHelper(billingPreferencesProvider.get(), trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, typed as Factory.
   */
  public static Factory<BillingHelper> create(BillingModule module,
      Provider<BillingPreferences> billingPreferencesProvider, Provider<Tracker> trackerProvider) {
    return new BillingHelperFactory(module, billingPreferencesProvider, trackerProvider);
  }
}
