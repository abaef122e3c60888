/*
 * Dagger factory that puts UpgradeModule's provideDependency into the graph. The module returns
 * the UpgradeState it is given unchanged, so the dependency is that same object.
 */
package de.meltato.simplecurrency.app.ui.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets an UpgradeDependency from the module, passing it a newly obtained UpgradeState on each
 * call.
 */
public final class ProvideUpgradeDependencyFactory implements Factory<UpgradeDependency> {
  private final UpgradeModule upgradeModule;

  private final Provider<UpgradeState> upgradeState;

  public ProvideUpgradeDependencyFactory(
      UpgradeModule upgradeModule, Provider<UpgradeState> upgradeState) {
    assert upgradeModule != null;
    this.upgradeModule = upgradeModule;
    assert upgradeState != null;
    this.upgradeState = upgradeState;
  }

  @Override
  public UpgradeDependency get() {
    // A null from provideDependency fails immediately instead of being passed on to the presenter.
    return Preconditions.checkNotNull(
        upgradeModule.provideDependency(upgradeState.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the constructor's arguments; it adds no checks of its own.
   */
  public static Factory<UpgradeDependency> create(
      UpgradeModule upgradeModule, Provider<UpgradeState> upgradeState) {
    return new ProvideUpgradeDependencyFactory(upgradeModule, upgradeState);
  }
}
