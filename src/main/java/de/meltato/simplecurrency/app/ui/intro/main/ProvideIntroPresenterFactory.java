/*
 * Routes the intro Presenter binding through IntroModule. get() delegates to providePresenter(),
 * which pulls an IntroPresenter from its provider, passes it to the module and returns what the
 * module gives back. The module is held for the factory's whole life, and the presenter provider
 * is queried on every call.
 */
package de.meltato.simplecurrency.app.ui.intro.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.intro.main.presenter.IntroPresenter;
import de.meltato.simplecurrency.app.ui.intro.main.presenter.Presenter;

import javax.inject.Provider;

/**
 * Yields Presenter, not a presenter. On every get(), a new IntroPresenter is built and passed
 * to IntroModule.providePresenter.
 */
public final class ProvideIntroPresenterFactory implements Factory<Presenter> {
  private final IntroModule introModule;

  private final Provider<IntroPresenter> introPresenterProvider;

  /**
   * Null arguments are caught only by these asserts, and only when assertions are enabled;
   * otherwise they fail later, in get().
   */
  public ProvideIntroPresenterFactory(IntroModule introModule, Provider<IntroPresenter> introPresenterProvider) {
    assert introModule != null;
    this.introModule = introModule;
    assert introPresenterProvider != null;
    this.introPresenterProvider = introPresenterProvider;
  }

  @Override
  public Presenter get() {
    return providePresenter();
  }

  public Presenter providePresenter() {
    // A null return from the module method is rejected with a NullPointerException, so consumers
    // never receive a null presenter.
    return Preconditions.checkNotNull(
        introModule.providePresenter(introPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor, returned as Factory.
   */
  public static Factory<Presenter> create(
      IntroModule introModule, Provider<IntroPresenter> introPresenterProvider) {
    return new ProvideIntroPresenterFactory(introModule, introPresenterProvider);
  }
}
