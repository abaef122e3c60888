/*
 * Supplies the settings Presenter. get obtains a SettingsPresenter from its provider and passes it
 * through SettingsModule.providePresenter, which decides the object that callers receive as the
 * Presenter interface.
 */
package de.meltato.simplecurrency.app.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.settings.presenter.Presenter;
import de.meltato.simplecurrency.app.ui.settings.presenter.SettingsPresenter;

import javax.inject.Provider;

public final class ProvideSettingsPresenterFactory implements Factory<Presenter> {
  private final SettingsModule settingsModule;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public ProvideSettingsPresenterFactory(
      SettingsModule settingsModule, Provider<SettingsPresenter> settingsPresenterProvider) {
    // Null arguments are caught here only when assertions are enabled. create performs no check of
    // its own.
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert settingsPresenterProvider != null;
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  @Override
  public Presenter get() {
    // A null from providePresenter becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        settingsModule.providePresenter(settingsPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Presenter> create(
      SettingsModule settingsModule, Provider<SettingsPresenter> settingsPresenterProvider) {
    return new ProvideSettingsPresenterFactory(settingsModule, settingsPresenterProvider);
  }
}
