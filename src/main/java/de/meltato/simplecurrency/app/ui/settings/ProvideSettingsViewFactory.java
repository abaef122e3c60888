/*
 * Obtains the SettingsView from SettingsModule.provideView on each get, using no other providers.
 * It throws a NullPointerException if the module returns null. create is a static shortcut for the
 * constructor.
 */
package de.meltato.simplecurrency.app.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.settings.view.SettingsView;

public final class ProvideSettingsViewFactory implements Factory<SettingsView> {
  private final SettingsModule settingsModule;

  public ProvideSettingsViewFactory(SettingsModule settingsModule) {
    assert settingsModule != null;
    this.settingsModule = settingsModule;
  }

  @Override
  public SettingsView get() {
    return Preconditions.checkNotNull(settingsModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsView> create(SettingsModule settingsModule) {
    return new ProvideSettingsViewFactory(settingsModule);
  }
}
