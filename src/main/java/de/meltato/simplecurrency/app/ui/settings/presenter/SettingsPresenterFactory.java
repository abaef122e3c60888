/*
 * Creates a SettingsPresenter from four providers (view, interactor, billing helper, tracking) and
 * then hands the new object to a MembersInjector, so any field or method injection runs after
 * construction. In get(), construction always comes before member injection, and create() only
 * forwards to the constructor.
 */
package de.meltato.simplecurrency.app.ui.settings.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.ui.settings.SettingsTracking;
import de.meltato.simplecurrency.app.ui.settings.factory.Interactor;
import de.meltato.simplecurrency.app.ui.settings.view.SettingsView;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  /**
   * Applied to each presenter right after its constructor returns, so injected members are not yet
   * set while the constructor runs.
   */
  private final MembersInjector<SettingsPresenter> membersInjector;

  private final Provider<SettingsView> settingsView;

  private final Provider<Interactor> interactor;

  private final Provider<BillingHelper> billingHelper;

  private final Provider<SettingsTracking> settingsTracking;

  public SettingsPresenterFactory(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<SettingsView> settingsView,
      Provider<Interactor> interactor,
      Provider<BillingHelper> billingHelper,
      Provider<SettingsTracking> settingsTracking) {
    // With assertions disabled, a null argument is stored unchecked and only surfaces as a
    // NullPointerException when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsView != null;
    this.settingsView = settingsView;
    assert interactor != null;
    this.interactor = interactor;
    assert billingHelper != null;
    this.billingHelper = billingHelper;
    assert settingsTracking != null;
    this.settingsTracking = settingsTracking;
  }

  @Override
  public SettingsPresenter get() {
    // The providers are called left to right in argument order; if any of them throws, no
    // presenter is built and member injection is skipped. injectMembers returns the same instance
    // it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingsPresenter(
            settingsView.get(), interactor.get(), billingHelper.get(), settingsTracking.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<SettingsView> settingsView,
      Provider<Interactor> interactor,
      Provider<BillingHelper> billingHelper,
      Provider<SettingsTracking> settingsTracking) {
    return new SettingsPresenterFactory(
        membersInjector, settingsView, interactor, billingHelper, settingsTracking);
  }
}
