/*
 * Adapts the module's providePresenter binding to the Provider interface, so the calculator
 * component can hand a CalculatorPresenterHolder to the fragment's members injector. get() only
 * delegates to providePresenter(), which pulls a presenter, passes it to the module and
 * null-checks the result.
 */
package de.meltato.simplecurrency.app.ui.calculator;

import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenter;
import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenterHolder;

import javax.inject.Provider;

/**
 * Wraps whatever the calculatorPresenterProvider yields in a CalculatorPresenterHolder via the module. The calculatorPresenterProvider
 * is called again on every get(), and nothing is cached here.
 */
public final class CalculatorPresenterFactory
    implements dagger.internal.Factory<CalculatorPresenterHolder> {
  private final CalculatorModule module;

  private final Provider<CalculatorPresenter> calculatorPresenterProvider;

  /**
   * The assert statements run only with assertions enabled; otherwise a null module or provider
   * shows up later as a NullPointerException inside providePresenter().
   */
  public CalculatorPresenterFactory(CalculatorModule module, Provider<CalculatorPresenter> calculatorPresenterProvider) {  assert module != null;
    this.module = module;  assert calculatorPresenterProvider != null;
    this.calculatorPresenterProvider = calculatorPresenterProvider;
  }

  public CalculatorPresenterHolder providePresenter() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never yields null.
    return dagger.internal.Preconditions.checkNotNull(
        module.providePresenter(calculatorPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalculatorPresenterHolder get() {
    return providePresenter();
  }

  public static dagger.internal.Factory<CalculatorPresenterHolder> create(CalculatorModule module, Provider<CalculatorPresenter> calculatorPresenterProvider) {
    return new CalculatorPresenterFactory(module, calculatorPresenterProvider);
  }
}
