package de.meltato.simplecurrency.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.util.DateDeserializer;

import javax.inject.Provider;

/**
 * Supplies Gson from AppModule.provideGson. The field named settingsProvider holds the DateDeserializer
 * provider passed to it.
 */
public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<DateDeserializer> settingsProvider;

  public GsonFactory(AppModule module, Provider<DateDeserializer> settingsProvider) {  
    assert module != null;  
    this.module = module;
    assert settingsProvider != null;  
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Gson get() {  
    return provideGson();
  }

  public Gson provideGson() {  
    // The DateDeserializer is fetched per call. A null Gson throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGson(settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule module, Provider<DateDeserializer> settingsProvider) {
    return new GsonFactory(module, settingsProvider);
  }
}
