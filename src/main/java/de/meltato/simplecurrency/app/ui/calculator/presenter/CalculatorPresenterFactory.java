/*
 * Builds CalculatorPresenter instances. The view, interactor, billing helper and tracking values
 * are fetched from their providers and passed to the constructor. The finished object then goes
 * through a members injector before it is returned. Nothing is cached, so each get() call yields a
 * new presenter with new provider lookups.
 */
package de.meltato.simplecurrency.app.ui.calculator.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.ui.calculator.CalculatorTracking;
import de.meltato.simplecurrency.app.ui.calculator.model.Interactor;
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorView;

import javax.inject.Provider;

public final class CalculatorPresenterFactory implements Factory<CalculatorPresenter> {
  /**
   * This injector runs after construction, so anything it injects is not yet set while the
   * CalculatorPresenter constructor runs.
   */
  private final MembersInjector<CalculatorPresenter> calculatorPresenterMembersInjector;

  private final Provider<CalculatorView> viewProvider;

  private final Provider<Interactor> modelProvider;

  private final Provider<BillingHelper> billingHelperProvider;

  private final Provider<CalculatorTracking> calculatorTrackingProvider;

  public CalculatorPresenterFactory(
      MembersInjector<CalculatorPresenter> calculatorPresenterMembersInjector,
      Provider<CalculatorView> viewProvider,
      Provider<Interactor> modelProvider,
      Provider<BillingHelper> billingHelperProvider,
      Provider<CalculatorTracking> calculatorTrackingProvider) {
    // Like the asserts below, this null check acts only when assertions are enabled.
    assert calculatorPresenterMembersInjector != null;
    this.calculatorPresenterMembersInjector = calculatorPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert billingHelperProvider != null;
    this.billingHelperProvider = billingHelperProvider;
    assert calculatorTrackingProvider != null;
    this.calculatorTrackingProvider = calculatorTrackingProvider;
  }

  @Override
  public CalculatorPresenter get() {
    return newInstance();
  }

  public CalculatorPresenter newInstance() {
    // The constructor runs first with the four provider values, evaluated left to right. The
    // members injector then acts on that instance, and the same reference is returned.
    return MembersInjectors.injectMembers(calculatorPresenterMembersInjector, new CalculatorPresenter(viewProvider.get(), modelProvider.get(),
        billingHelperProvider.get(), calculatorTrackingProvider.get()));
  }

  public static Factory<CalculatorPresenter> create(
      MembersInjector<CalculatorPresenter> calculatorPresenterMembersInjector,
      Provider<CalculatorView> viewProvider,
      Provider<Interactor> modelProvider,
      Provider<BillingHelper> billingHelperProvider,
      Provider<CalculatorTracking> calculatorTrackingProvider) {
    return new CalculatorPresenterFactory(calculatorPresenterMembersInjector, viewProvider, modelProvider,
        billingHelperProvider, calculatorTrackingProvider);
  }
}
