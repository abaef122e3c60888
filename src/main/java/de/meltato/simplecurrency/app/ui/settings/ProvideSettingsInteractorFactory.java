/*
 * Supplies the settings Interactor by passing a freshly obtained InteractorImpl to
 * SettingsModule.provideModel, which returns it as the interface type. A null result is rejected.
 */
package de.meltato.simplecurrency.app.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.settings.factory.Interactor;
import de.meltato.simplecurrency.app.ui.settings.factory.InteractorImpl;

import javax.inject.Provider;

public final class ProvideSettingsInteractorFactory implements Factory<Interactor> {
  private final SettingsModule settingsModule;

  private final Provider<InteractorImpl> interactorImplProvider;

  public ProvideSettingsInteractorFactory(
      SettingsModule settingsModule, Provider<InteractorImpl> interactorImplProvider) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert interactorImplProvider != null;
    this.interactorImplProvider = interactorImplProvider;
  }

  @Override
  public Interactor get() {
    // The implementation provider is consulted on every get. If provideModel returns null,
    // Preconditions.checkNotNull throws a NullPointerException with this message instead of
    // handing null to callers.
    return Preconditions.checkNotNull(
      settingsModule.provideModel(interactorImplProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");

  }

  public static Factory<Interactor> create(
      SettingsModule settingsModule, Provider<InteractorImpl> interactorImplProvider) {
    return new ProvideSettingsInteractorFactory(settingsModule, interactorImplProvider);
  }
}
