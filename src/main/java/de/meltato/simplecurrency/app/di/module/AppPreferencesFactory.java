/*
 * Lets the graph obtain AppPreferences. get() and provideAppPreferences() pass the current
 * SharedPreferences to the module and return its non-null result, and create() is the static way
 * to build the factory.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.util.pref.AppPreferences;

import javax.inject.Provider;

/**
 * Supplies AppPreferences from PreferenceModule.provideAppPreferences, wrapping the injected
 * SharedPreferences. Each get() fetches the SharedPreferences again and calls the module anew.
 */
public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final PreferenceModule module;

  /**
   * Asked on every get(), so the module receives whatever this provider returns at that moment.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Null arguments are caught here only when assertions are enabled. Without them, the fault shows
   * up at the first get().
   */
  public AppPreferencesFactory(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider) {  
    assert module != null;  
    this.module = module;
    assert preferencesProvider != null;  
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppPreferences get() {  
    return provideAppPreferences();
  }

  public AppPreferences provideAppPreferences() {  
    // A null AppPreferences from the module is rejected with NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideAppPreferences(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(PreferenceModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppPreferencesFactory(module, preferencesProvider);
  }
}
