/*
 * Produces SettingsPreferences by taking a SharedPreferences from its provider and passing it to
 * PreferenceModule.provideSettingsPreferences. get() forwards to that method, create wraps the
 * constructor, and the two final fields are the only state.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;

import javax.inject.Provider;

/**
 * Supplies SettingsPreferences from the module's provideSettingsPreferences. It takes only
 * SharedPreferences and no com.google.gson.Gson provider.
 */
public final class SettingsPreferencesFactory implements Factory<SettingsPreferences> {
  private final PreferenceModule module;

  /**
   * Which SharedPreferences arrives depends on the provider's binding; this class does not choose.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Null checks happen only when assertions are enabled.
   */
  public SettingsPreferencesFactory(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsPreferences get() {
    return provideSettingsPreferences();
  }

  /**
   * Returns a new factory on each call, typed as Factory.
   */
  public static Factory<SettingsPreferences> create(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new SettingsPreferencesFactory(module, preferencesProvider);
  }

  /**
   * Each call re-reads the provider and invokes the module again, and nothing is kept.
   */
  public SettingsPreferences provideSettingsPreferences() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideSettingsPreferences(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
