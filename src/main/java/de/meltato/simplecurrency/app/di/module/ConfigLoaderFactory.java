/*
 * Builds a ConfigLoader on demand. It pulls a ServerApi and a ConfigPreferences from their
 * providers and hands both to UseCasesModule. Callers use create or the constructor, then call
 * get(), which forwards to provideConfigUseCase. The only state is the three final references set
 * at construction, and nothing is cached between calls.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.config.ConfigLoader;
import de.meltato.simplecurrency.app.util.pref.ConfigPreferences;

import javax.inject.Provider;

/**
 * Supplies ConfigLoader through the module's provideConfigUseCase. Its inputs are the ServerApi
 * and ConfigPreferences taken from the two providers.
 */
public final class ConfigLoaderFactory implements Factory<ConfigLoader> {
  /**
   * The module does the real construction; this class only gathers its arguments and checks the
   * result.
   */
  private final UseCasesModule module;

  private final Provider<ServerApi> serverApiProvider;

  private final Provider<ConfigPreferences> configPreferencesProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null provider is stored and
   * fails on the first get().
   */
  public ConfigLoaderFactory(UseCasesModule module, Provider<ServerApi> serverApiProvider,
      Provider<ConfigPreferences> configPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert serverApiProvider != null;
    this.serverApiProvider = serverApiProvider;
    assert configPreferencesProvider != null;
    this.configPreferencesProvider = configPreferencesProvider;
  }

  @Override
  public ConfigLoader get() {
    return provideConfigUseCase();
  }

  /**
   * Returns the same object the constructor would build, typed as the Factory interface.
   */
  public static Factory<ConfigLoader> create(UseCasesModule module,
      Provider<ServerApi> serverApiProvider, Provider<ConfigPreferences> configPreferencesProvider) {
    return new ConfigLoaderFactory(module, serverApiProvider, configPreferencesProvider);
  }

  /**
   * ServerApi is read before ConfigPreferences, and each call reads both again and invokes the
   * module anew.
   */
  public ConfigLoader provideConfigUseCase() {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // get() never hands out null.
    return Preconditions.checkNotNull(module.provideConfigUseCase(serverApiProvider.get(), configPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
