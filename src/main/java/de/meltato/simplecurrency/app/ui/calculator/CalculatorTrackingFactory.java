/*
 * Dagger factory that binds the CalculatorTracking interface the presenter depends on.
 * CalculatorModule receives a concrete CalculatorTrackingImpl and returns the CalculatorTracking
 * that get() hands out.
 */
package de.meltato.simplecurrency.app.ui.calculator;

import javax.inject.Provider;

/**
 * Produces the CalculatorTracking through module.provideTracking. It is fed a CalculatorTrackingImpl
 * taken from the calculatorTrackingImplProvider on every get().
 */
public final class CalculatorTrackingFactory
    implements dagger.internal.Factory<CalculatorTracking> {
  private final CalculatorModule module;

  private final Provider<CalculatorTrackingImpl> calculatorTrackingImplProvider;

  /**
   * The asserts check for null only when assertions are enabled; without them a null module or
   * provider fails on the first get().
   */
  public CalculatorTrackingFactory(CalculatorModule module, Provider<CalculatorTrackingImpl> calculatorTrackingImplProvider) {  assert module != null;
    this.module = module;  assert calculatorTrackingImplProvider != null;
    this.calculatorTrackingImplProvider = calculatorTrackingImplProvider;
  }

  public CalculatorTracking provideTracking() {
    // checkNotNull throws NullPointerException with the message below when the module returns
    // null, so callers never receive null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideTracking(calculatorTrackingImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalculatorTracking get() {
    return provideTracking();
  }

  /**
   * Static entry point that is equivalent to the constructor, with the same null checks.
   */
  public static dagger.internal.Factory<CalculatorTracking> create(CalculatorModule module, Provider<CalculatorTrackingImpl> calculatorTrackingImplProvider) {
    return new CalculatorTrackingFactory(module, calculatorTrackingImplProvider);
  }
}
