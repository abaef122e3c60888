package de.meltato.simplecurrency.app.ui.info.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.ui.info.b.InfoPresenter2;

import javax.inject.Provider;

/**
 * Writes the presenter field of InfoActivity2 directly, so that field must stay non-private. Each
 * injection asks the provider again.
 */
public final class InfoViewMembersInjector implements MembersInjector<InfoActivity2> {
  private final Provider<InfoPresenter2> presenterProvider;

  public InfoViewMembersInjector(Provider<InfoPresenter2> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoActivity2> create(Provider<InfoPresenter2> presenterProvider) {
    return new InfoViewMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoActivity2 instance) {
    injectMembersImpl(instance);
  }

  public void injectMembersImpl(InfoActivity2 instance) {
    // A null target fails here with a clear message instead of a bare NullPointerException on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
