/*
 * Dagger factory for the concrete CalculatorTrackingImpl, the type CalculatorTrackingFactory takes
 * a provider of.
 */
package de.meltato.simplecurrency.app.ui.calculator;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Builds a new CalculatorTrackingImpl on every get(), using the Tracker the provider yields at
 * that moment. No module is involved.
 */
public final class CalculatorTrackingImplFactory
    implements dagger.internal.Factory<CalculatorTrackingImpl> {
  private final Provider<Tracker> trackerProvider;

  /**
   * Checked only when assertions are enabled; otherwise a null provider fails in newInstance().
   */
  public CalculatorTrackingImplFactory(Provider<Tracker> trackerProvider) {  assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * The factory caches nothing. Whether two calls share a Tracker depends only on what
   * trackerProvider returns.
   */
  public CalculatorTrackingImpl newInstance() {
    return new CalculatorTrackingImpl(trackerProvider.get());
  }

  @Override
  public CalculatorTrackingImpl get() {
    return newInstance();
  }

  public static dagger.internal.Factory<CalculatorTrackingImpl> create(Provider<Tracker> trackerProvider) {
    return new CalculatorTrackingImplFactory(trackerProvider);
  }
}
