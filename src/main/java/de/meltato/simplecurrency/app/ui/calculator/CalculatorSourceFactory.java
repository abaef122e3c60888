package de.meltato.simplecurrency.app.ui.calculator;

import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Builds a new CalculatorTrackingImpl on every get(), using the Tracker the provider yields at
 * that moment. No module is involved.
 */
public final class CalculatorSourceFactory
    implements dagger.internal.Factory<CalculatorTrackingImpl> {
  private final Provider<Tracker> settingsProvider;

  public CalculatorSourceFactory(Provider<Tracker> settingsProvider) {  assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public CalculatorTrackingImpl provideSource() {
    return new CalculatorTrackingImpl(settingsProvider.get());
  }

  @Override
  public CalculatorTrackingImpl get() {
    return provideSource();
  }

  public static dagger.internal.Factory<CalculatorTrackingImpl> create(Provider<Tracker> settingsProvider) {
    return new CalculatorSourceFactory(settingsProvider);
  }
}
