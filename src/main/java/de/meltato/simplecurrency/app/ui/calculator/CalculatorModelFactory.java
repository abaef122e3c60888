/*
 * Supplies the calculator's Interactor by taking a CalculatorModelImpl from the injected provider
 * and passing it to the module's provideModel method. get() and create() are thin routes to
 * provideModel() and the constructor. If the module returns null, checkNotNull turns it into a
 * NullPointerException, and nothing is cached between calls.
 */
package de.meltato.simplecurrency.app.ui.calculator;

import de.meltato.simplecurrency.app.ui.calculator.model.CalculatorModelImpl;
import de.meltato.simplecurrency.app.ui.calculator.model.Interactor;

import javax.inject.Provider;

public final class CalculatorModelFactory
    implements dagger.internal.Factory<Interactor> {
  private final CalculatorModule module;

  private final Provider<CalculatorModelImpl> modelProvider;

  public CalculatorModelFactory(CalculatorModule module, Provider<CalculatorModelImpl> modelProvider) {  assert module != null;
    this.module = module;  assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public Interactor provideModel() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interactor get() {
    return provideModel();
  }

  public static dagger.internal.Factory<Interactor> create(CalculatorModule module, Provider<CalculatorModelImpl> modelProvider) {
    return new CalculatorModelFactory(module, modelProvider);
  }
}
