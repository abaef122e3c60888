package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.util.pref.BillingPreferences;
import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Supplies BillingHelper via BillingModule.provideBillingHelper. The field schedulerProvider holds
 * BillingPreferences and repositoryProvider holds the Tracker.
 */
public final class BillingHelperFactory implements Factory<BillingHelper> {
  private final BillingModule module;

  private final Provider<BillingPreferences> schedulerProvider;

  private final Provider<Tracker> repositoryProvider;

  public BillingHelperFactory(BillingModule module,
      Provider<BillingPreferences> schedulerProvider, Provider<Tracker> repositoryProvider) {  
    assert module != null;  
    this.module = module;
    assert schedulerProvider != null;  
    this.schedulerProvider = schedulerProvider;
    assert repositoryProvider != null;  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillingHelper get() {  
    return provideBillingHelper();
  }

  public BillingHelper provideBillingHelper() {  
    // BillingPreferences are resolved before the Tracker, matching the module's parameter order. A
    // null BillingHelper throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideBillingHelper(schedulerProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingHelper> create(BillingModule module,
      Provider<BillingPreferences> schedulerProvider, Provider<Tracker> repositoryProvider) {
    return new BillingHelperFactory(module, schedulerProvider, repositoryProvider);
  }
}
