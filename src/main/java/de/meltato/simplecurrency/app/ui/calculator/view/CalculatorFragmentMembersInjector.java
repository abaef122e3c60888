/*
 * Fills the presenter field of a CalculatorFragment that was created elsewhere. Each time
 * injectMembers() runs, it asks a CalculatorPresenterHolder provider for a value.
 */
package de.meltato.simplecurrency.app.ui.calculator.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenterHolder;

import javax.inject.Provider;

public final class CalculatorFragmentMembersInjector implements MembersInjector<CalculatorFragment> {
  private final Provider<CalculatorPresenterHolder> presenterProvider;

  public CalculatorFragmentMembersInjector(
      Provider<CalculatorPresenterHolder> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalculatorFragment> create(
      Provider<CalculatorPresenterHolder> presenterProvider) {
    return new CalculatorFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CalculatorFragment instance) {
    // A null fragment fails at once with a clear message, rather than with a bare
    // NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it cannot be private in CalculatorFragment.
    instance.presenter = presenterProvider.get();
  }
}
