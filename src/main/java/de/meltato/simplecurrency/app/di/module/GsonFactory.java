package de.meltato.simplecurrency.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.util.DateDeserializer;

import javax.inject.Provider;

/**
 * Supplies Gson from AppModule.provideGson. The field named dateDeserializerProvider holds the DateDeserializer
 * provider passed to it.
 */
public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  private final Provider<DateDeserializer> dateDeserializerProvider;

  public GsonFactory(AppModule module, Provider<DateDeserializer> dateDeserializerProvider) {  
    assert module != null;  
    this.module = module;
    assert dateDeserializerProvider != null;  
    this.dateDeserializerProvider = dateDeserializerProvider;
  }

  @Override
  public Gson get() {  
    return provideGson();
  }

  public Gson provideGson() {  
    // The DateDeserializer is fetched per call. A null Gson throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGson(dateDeserializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule module, Provider<DateDeserializer> dateDeserializerProvider) {
    return new GsonFactory(module, dateDeserializerProvider);
  }
}
