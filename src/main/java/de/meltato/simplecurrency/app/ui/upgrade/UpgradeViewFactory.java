/*
 * Exposes UpgradeModule.provideView() as a Provider so the view can be wired into the upgrade
 * presenter; the module is held by reference and asked again on every get().
 */
package de.meltato.simplecurrency.app.ui.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeView;

public final class UpgradeViewFactory implements Factory<UpgradeView> {
  private final UpgradeModule upgradeModule;

  public UpgradeViewFactory(UpgradeModule upgradeModule) {
    assert upgradeModule != null;
    this.upgradeModule = upgradeModule;
  }

  @Override
  public UpgradeView get() {
    // A null view from the module is turned into a NullPointerException with this message here,
    // rather than reaching the presenter.
    return Preconditions.checkNotNull(
        upgradeModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpgradeView> create(UpgradeModule upgradeModule) {
    return new UpgradeViewFactory(upgradeModule);
  }
}
