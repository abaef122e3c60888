/*
 * Creates SimpleCurrencyPresenter instances. get constructs one from a view and an interactor
 * taken from providers, then passes it to a members injector so that any field injection is done
 * before it is returned. create is a static shortcut for the constructor.
 */
package de.meltato.simplecurrency.app.ui.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.meltato.simplecurrency.app.ui.main.interactor.Interactor;
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyView;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<SimpleCurrencyPresenter> {
  private final MembersInjector<SimpleCurrencyPresenter> membersInjector;

  private final Provider<SimpleCurrencyView> viewProvider;

  private final Provider<Interactor> interactorProvider;

  public MainPresenterFactory(
      MembersInjector<SimpleCurrencyPresenter> membersInjector,
      Provider<SimpleCurrencyView> viewProvider,
      Provider<Interactor> interactorProvider) {
    // These are assertion-based null checks, so with assertions disabled null arguments are
    // accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SimpleCurrencyPresenter get() {
    // Construction comes first and member injection second, so injected fields are not yet set
    // while the presenter's constructor runs. Callers receive the result of injectMembers.
    return MembersInjectors.injectMembers(
        membersInjector, new SimpleCurrencyPresenter(viewProvider.get(), interactorProvider.get()));
  }

  public static Factory<SimpleCurrencyPresenter> create(
      MembersInjector<SimpleCurrencyPresenter> membersInjector,
      Provider<SimpleCurrencyView> viewProvider,
      Provider<Interactor> interactorProvider) {
    return new MainPresenterFactory(membersInjector, viewProvider, interactorProvider);
  }
}
