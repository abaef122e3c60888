package de.meltato.simplecurrency.app.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.settings.presenter.Presenter;
import de.meltato.simplecurrency.app.ui.settings.presenter.SettingsPresenter;

import javax.inject.Provider;

/**
 * Passes a SettingsPresenter through SettingsModule.providePresenter to produce the Presenter
 * binding.
 */
public final class ProvideSettingsPresenterFactory implements Factory<Presenter> {
  private final SettingsModule settingsModule;

  private final Provider<SettingsPresenter> routerProvider;

  public ProvideSettingsPresenterFactory(
      SettingsModule settingsModule, Provider<SettingsPresenter> routerProvider) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  @Override
  public Presenter get() {
    // providePresenter may not return null. A null fails here with NullPointerException.
    return Preconditions.checkNotNull(
        settingsModule.providePresenter(routerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Presenter> create(
      SettingsModule settingsModule, Provider<SettingsPresenter> routerProvider) {
    return new ProvideSettingsPresenterFactory(settingsModule, routerProvider);
  }
}
