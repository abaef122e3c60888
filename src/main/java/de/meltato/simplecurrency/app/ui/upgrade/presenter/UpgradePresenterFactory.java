/*
 * Creates UpgradePresenter instances from a view, a billing helper and an upgrade dependency, each
 * fetched from its provider on every get(). The new presenter is then passed through a
 * MembersInjector before it is returned. UpgradeComponentImpl supplies a no-op injector, so in
 * that graph the presenter comes back exactly as constructed.
 */
package de.meltato.simplecurrency.app.ui.upgrade.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.ui.upgrade.UpgradeDependency;
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeView;

import javax.inject.Provider;

public final class UpgradePresenterFactory implements Factory<UpgradePresenter> {
  private final MembersInjector<UpgradePresenter> membersInjector;

  private final Provider<UpgradeView> upgradeView;

  private final Provider<BillingHelper> billingHelper;

  private final Provider<UpgradeDependency> upgradeDependency;

  public UpgradePresenterFactory(
      MembersInjector<UpgradePresenter> membersInjector,
      Provider<UpgradeView> upgradeView,
      Provider<BillingHelper> billingHelper,
      Provider<UpgradeDependency> upgradeDependency) {
    // With assertions disabled these checks are skipped, and a null provider fails only later
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert upgradeView != null;
    this.upgradeView = upgradeView;
    assert billingHelper != null;
    this.billingHelper = billingHelper;
    assert upgradeDependency != null;
    this.upgradeDependency = upgradeDependency;
  }

  @Override
  public UpgradePresenter get() {
    // The providers are queried in argument order and a fresh presenter is built each time;
    // injectMembers runs on it and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UpgradePresenter(upgradeView.get(), billingHelper.get(), upgradeDependency.get()));
  }

  public static Factory<UpgradePresenter> create(
      MembersInjector<UpgradePresenter> membersInjector,
      Provider<UpgradeView> upgradeView,
      Provider<BillingHelper> billingHelper,
      Provider<UpgradeDependency> upgradeDependency) {
    return new UpgradePresenterFactory(
        membersInjector, upgradeView, billingHelper, upgradeDependency);
  }
}
