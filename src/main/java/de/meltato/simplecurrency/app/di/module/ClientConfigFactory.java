package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HeaderInterceptor from ApiModule.provideHeaderInterceptor. It takes no inputs, yet each
 * get() still calls the module anew.
 */
public final class ClientConfigFactory implements Factory<HeaderInterceptor> {
  private final ApiModule module;

  public ClientConfigFactory(ApiModule module) {  
    assert module != null;  
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {  
    return provideClientConfig();
  }

  public HeaderInterceptor provideClientConfig() {  
    return Preconditions.checkNotNull(module.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeaderInterceptor> create(ApiModule module) {
    return new ClientConfigFactory(module);
  }
}
