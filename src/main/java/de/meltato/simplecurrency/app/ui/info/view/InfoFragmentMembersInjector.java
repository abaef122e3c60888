/*
 * Fills the presenter field of InfoFragment from a provider. injectMembers delegates to
 * injectMembersImpl, which rejects a null fragment and then assigns a presenter taken from the
 * provider.
 */
package de.meltato.simplecurrency.app.ui.info.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.ui.info.presenter.Presenter;

import javax.inject.Provider;

/**
 * Writes the presenter field of InfoFragment directly, so that field must stay non-private. Each
 * injection asks the provider again.
 */
public final class InfoFragmentMembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<Presenter> presenterProvider;

  public InfoFragmentMembersInjector(Provider<Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that returns a new injector, typed as MembersInjector.
   */
  public static MembersInjector<InfoFragment> create(Provider<Presenter> presenterProvider) {
    return new InfoFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    injectMembersImpl(instance);
  }

  public void injectMembersImpl(InfoFragment instance) {
    // A null target fails here with a clear message instead of a bare NullPointerException on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
