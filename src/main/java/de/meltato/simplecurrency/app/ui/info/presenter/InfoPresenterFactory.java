/*
 * Builds InfoPresenter instances for dependency injection. The constructor stores four providers,
 * and get() delegates to newInstance(). newInstance() pulls a view, an interactor and a tracking
 * object, constructs the presenter with them, and then runs member injection on the finished
 * presenter. create() is a static entry point that returns the same kind of factory, typed as
 * Factory.
 */
package de.meltato.simplecurrency.app.ui.info.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.meltato.simplecurrency.app.ui.info.InfoTracking;
import de.meltato.simplecurrency.app.ui.info.model.Interactor;
import de.meltato.simplecurrency.app.ui.info.view.InfoView;

import javax.inject.Provider;

/**
 * Builds a new InfoPresenter on every get(). Nothing is cached, so each caller gets its own
 * presenter and a fresh view, interactor and tracking from the providers.
 */
public final class InfoPresenterFactory implements Factory<InfoPresenter> {
  /**
   * Applied to each new presenter after construction to fill its injected members.
   */
  private final MembersInjector<InfoPresenter> membersInjector;

  private final Provider<InfoView> viewProvider;

  private final Provider<Interactor> interactorProvider;

  private final Provider<InfoTracking> infoTrackingProvider;

  public InfoPresenterFactory(
      MembersInjector<InfoPresenter> membersInjector,
      Provider<InfoView> viewProvider,
      Provider<Interactor> interactorProvider,
      Provider<InfoTracking> infoTrackingProvider) {
    // These asserts run only when assertions are enabled. Without them, a null provider first
    // shows up as a NullPointerException inside newInstance().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert infoTrackingProvider != null;
    this.infoTrackingProvider = infoTrackingProvider;
  }

  @Override
  public InfoPresenter get() {
    // get() and newInstance() give the same result, so callers may use either one.
    return newInstance();
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried as view, interactor,
   * tracking, matching the constructor's parameter order.
   */
  public InfoPresenter newInstance() {
    // Constructor arguments are resolved first, and member injection runs on the finished object
    // afterwards. Injected members are therefore not yet set inside the InfoPresenter constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new InfoPresenter(viewProvider.get(), interactorProvider.get(), infoTrackingProvider.get()));
  }

  /**
   * Returns a new factory on every call, checked only by the constructor's asserts.
   */
  public static Factory<InfoPresenter> create(
      MembersInjector<InfoPresenter> membersInjector,
      Provider<InfoView> viewProvider,
      Provider<Interactor> interactorProvider,
      Provider<InfoTracking> infoTrackingProvider) {
    return new InfoPresenterFactory(membersInjector, viewProvider, interactorProvider, infoTrackingProvider);
  }
}
