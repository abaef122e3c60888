/*
 * Wires the upgrade screen's object graph: initialize() builds a chain of providers in which each
 * takes earlier ones as inputs, ending in a members injector that fills an UpgradeFragment with
 * its Presenter. Values come from three sources given to the Builder: UpgradeModule supplies the
 * view, the upgrade dependency and the presenter binding, BillingModule feeds the billing helper,
 * and AppComponent supplies billing preferences and the tracker. injectMembers is the only public
 * entry point once the component is built.
 */
package de.meltato.simplecurrency.app.ui.upgrade;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.util.pref.BillingPreferences;
import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.di.module.BillingModule;
import de.meltato.simplecurrency.app.di.module.BillingHelperFactory;
import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.tracking.Tracker;
import de.meltato.simplecurrency.app.ui.upgrade.presenter.Presenter;
import de.meltato.simplecurrency.app.ui.upgrade.presenter.UpgradePresenter;
import de.meltato.simplecurrency.app.ui.upgrade.presenter.UpgradePresenterFactory;
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeFragment;
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeFragmentMembersInjector;
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeView;

import javax.inject.Provider;

public final class UpgradeComponentImpl implements UpgradeComponent {
  private Provider<UpgradeView> upgradeView;

  private Provider<BillingPreferences> billingPreferences;

  private Provider<Tracker> tracker;

  private Provider<BillingHelper> billingHelper;

  private Provider<UpgradeState> upgradeState;

  private Provider<UpgradeDependency> upgradeDependency;

  private Provider<UpgradePresenter> upgradePresenter;

  private Provider<Presenter> presenter;

  private MembersInjector<UpgradeFragment> upgradeFragmentInjector;

  /**
   * The constructor is private, so the only way in is Builder.build(), which has already checked
   * that all three sources are set.
   */
  private UpgradeComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.upgradeView = UpgradeViewFactory.create(builder.upgradeModule);
    this.billingPreferences =
        new BillingPreferencesProvider(builder.appComponent);
    this.tracker = new TrackerProvider(builder.appComponent);
    this.billingHelper =
        BillingHelperFactory.create(
            builder.appModule, billingPreferences, tracker);
    // The same tracker provider feeds both the billing helper and the upgrade state, and nothing
    // here caches it, so each get() asks AppComponent again.
    this.upgradeState = UpgradeStateFactory.create(tracker);
    this.upgradeDependency =
        ProvideUpgradeDependencyFactory.create(builder.upgradeModule, upgradeState);
    // The no-op members injector means the presenter receives only what its constructor takes:
    // view, billing helper and upgrade dependency.
    this.upgradePresenter =
        UpgradePresenterFactory.create(
            MembersInjectors.<UpgradePresenter>noOp(),
            upgradeView,
            billingHelper,
            upgradeDependency);
    // The concrete UpgradePresenter provider goes to the module's presenter binding, which yields
    // the Presenter provider used by the fragment injector.
    this.presenter =
        ProvideUpgradePresenterFactory.create(builder.upgradeModule, upgradePresenter);
    this.upgradeFragmentInjector = UpgradeFragmentMembersInjector.create(presenter);
  }

  @Override
  public void injectMembers(UpgradeFragment upgradeFragment) {
    // Delegates to the injector built in initialize(), which fills the fragment from the presenter
    // provider chain.
    upgradeFragmentInjector.injectMembers(upgradeFragment);
  }

  /**
   * Collects the three required sources. Setters reject null at once through checkNotNull, and
   * build() throws IllegalStateException naming the first one missing, checked in the order
   * upgrade module, billing module, app component.
   */
  public static final class Builder {
    private UpgradeModule upgradeModule;

    /**
     * Despite its name, this holds the BillingModule and is used only by the billing helper
     * factory.
     */
    private BillingModule appModule;

    private AppComponent appComponent;

    private Builder() {}

    public UpgradeComponent build() {
      if (upgradeModule == null) {
        throw new IllegalStateException(UpgradeModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(BillingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UpgradeComponentImpl(this);
    }

    public Builder upgradeModule(UpgradeModule upgradeModule) {
      this.upgradeModule = Preconditions.checkNotNull(upgradeModule);
      return this;
    }

    public Builder appModule(BillingModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.billingPreferences() into a Provider. Each get() calls through again and
   * throws a NullPointerException with this message if the component returns null.
   */
  private static class BillingPreferencesProvider implements Provider<BillingPreferences> {
    private final AppComponent appComponent;

    BillingPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BillingPreferences get() {
      return Preconditions.checkNotNull(appComponent.billingPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.tracker(), with the same null check on every get().
   */
  private static class TrackerProvider implements Provider<Tracker> {
    private final AppComponent appComponent;

    TrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(appComponent.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
