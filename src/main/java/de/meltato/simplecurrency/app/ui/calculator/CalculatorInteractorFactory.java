package de.meltato.simplecurrency.app.ui.calculator;

import javax.inject.Provider;

/**
 * Produces the CalculatorHelper through module.provideTracking. It is fed a CalculatorTrackingImpl
 * taken from the provider on every get().
 */
public final class CalculatorInteractorFactory
    implements dagger.a.b_2<CalculatorHelper> {
  private final CalculatorModule module;

  private final Provider<CalculatorTrackingImpl> provider;

  public CalculatorInteractorFactory(CalculatorModule module, Provider<CalculatorTrackingImpl> provider) {  assert module != null;
    this.module = module;  assert provider != null;
    this.provider = provider;
  }

  public CalculatorHelper provideInteractor() {
    return dagger.a.d.a(
        module.provideTracking(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalculatorHelper get() {
    return provideInteractor();
  }

  public static dagger.a.b_2<CalculatorHelper> create(CalculatorModule module, Provider<CalculatorTrackingImpl> provider) {
    return new CalculatorInteractorFactory(module, provider);
  }
}
