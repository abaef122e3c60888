package de.meltato.simplecurrency.app.ui.calculator;

import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenter;
import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenterHolder;

import javax.inject.Provider;

/**
 * Wraps whatever the provider yields in a CalculatorPresenterHolder via the module. The provider
 * is called again on every get(), and nothing is cached here.
 */
public final class CalculatorPresenterFactory
    implements dagger.internal.Factory<CalculatorPresenterHolder> {
  private final CalculatorModule module;

  private final Provider<CalculatorPresenter> provider;

  /**
   * The asserts check only when assertions are enabled, so a null argument would otherwise first
   * show up on get().
   */
  public CalculatorPresenterFactory(CalculatorModule module, Provider<CalculatorPresenter> provider) {  assert module != null;
    this.module = module;  assert provider != null;
    this.provider = provider;
  }

  public CalculatorPresenterHolder providePresenter() {
    return dagger.internal.Preconditions.checkNotNull(
        module.providePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalculatorPresenterHolder get() {
    return providePresenter();
  }

  public static dagger.internal.Factory<CalculatorPresenterHolder> create(CalculatorModule module, Provider<CalculatorPresenter> provider) {
    return new CalculatorPresenterFactory(module, provider);
  }
}
