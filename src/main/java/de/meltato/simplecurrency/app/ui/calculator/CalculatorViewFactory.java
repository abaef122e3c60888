/*
 * Supplies the CalculatorView by calling the module's no-argument provideView on every get(). A
 * null result becomes a NullPointerException from checkNotNull, and nothing is cached.
 */
package de.meltato.simplecurrency.app.ui.calculator;

import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorView;

public final class CalculatorViewFactory
    implements dagger.internal.Factory<CalculatorView> {
  private final CalculatorModule module;

  public CalculatorViewFactory(CalculatorModule module) {  assert module != null;
    this.module = module;
  }

  public CalculatorView provideView() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalculatorView get() {
    return provideView();
  }

  public static dagger.internal.Factory<CalculatorView> create(CalculatorModule module) {
    return new CalculatorViewFactory(module);
  }
}
