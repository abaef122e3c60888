package de.meltato.simplecurrency.app.ui.calculator;

import javax.inject.Provider;

/**
 * Produces the CalculatorHelper through module.provideTracking. It is fed a CalculatorTrackingImpl
 * taken from the provider on every get().
 */
public final class CalculatorInteractorFactory
    implements dagger.internal.Factory<CalculatorHelper> {
  private final CalculatorModule module;

  private final Provider<CalculatorTrackingImpl> provider;

  public CalculatorInteractorFactory(CalculatorModule module, Provider<CalculatorTrackingImpl> provider) {  assert module != null;
    this.module = module;  assert provider != null;
    this.provider = provider;
  }

  public CalculatorHelper provideInteractor() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideTracking(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalculatorHelper get() {
    return provideInteractor();
  }

  public static dagger.internal.Factory<CalculatorHelper> create(CalculatorModule module, Provider<CalculatorTrackingImpl> provider) {
    return new CalculatorInteractorFactory(module, provider);
  }
}
