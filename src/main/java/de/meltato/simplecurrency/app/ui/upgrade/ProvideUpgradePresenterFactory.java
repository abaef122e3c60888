/*
 * Dagger factory for the upgrade screen's Presenter binding. get() takes an UpgradePresenter from
 * its provider and passes it to providePresenter, which returns it typed as the abstract
 * Presenter. The presenter injected into UpgradeFragment is therefore that UpgradePresenter
 * instance, seen through the base type.
 */
package de.meltato.simplecurrency.app.ui.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.upgrade.presenter.Presenter;
import de.meltato.simplecurrency.app.ui.upgrade.presenter.UpgradePresenter;

import javax.inject.Provider;

/**
 * Asks the module for a Presenter on each get(), building a new UpgradePresenter as its argument
 * every time.
 */
public final class ProvideUpgradePresenterFactory implements Factory<Presenter> {
  private final UpgradeModule upgradeModule;

  /**
   * The factory keeps nothing between calls, so whether repeated get() calls share one
   * UpgradePresenter depends entirely on this provider.
   */
  private final Provider<UpgradePresenter> upgradePresenter;

  public ProvideUpgradePresenterFactory(
      UpgradeModule upgradeModule, Provider<UpgradePresenter> upgradePresenter) {
    assert upgradeModule != null;
    this.upgradeModule = upgradeModule;
    assert upgradePresenter != null;
    this.upgradePresenter = upgradePresenter;
  }

  @Override
  public Presenter get() {
    // The module method must not return null. A null result fails here with a message naming the
    // @Provides contract.
    return Preconditions.checkNotNull(
        upgradeModule.providePresenter(upgradePresenter.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Presenter> create(
      UpgradeModule upgradeModule, Provider<UpgradePresenter> upgradePresenter) {
    return new ProvideUpgradePresenterFactory(upgradeModule, upgradePresenter);
  }
}
