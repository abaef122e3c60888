/*
 * Lets the graph obtain the ChuckInterceptor that ApiModule builds from a Context, following the
 * same provider-to-module pattern as the preference factories.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the com.readystatesoftware.chuck.ChuckInterceptor returned by ApiModule.provideChuckInterceptor for a Context. Nothing is
 * kept between calls.
 */
public final class ChuckInterceptorFactory implements Factory<com.readystatesoftware.chuck.ChuckInterceptor> {
  private final ApiModule module;

  /**
   * Its Context is the only input the module receives.
   */
  private final Provider<Context> contextProvider;

  /**
   * The null checks here run only when assertions are enabled.
   */
  public ChuckInterceptorFactory(ApiModule module, Provider<Context> contextProvider) {  
    assert module != null;  
    this.module = module;
    assert contextProvider != null;  
    this.contextProvider = contextProvider;
  }

  @Override
  public com.readystatesoftware.chuck.ChuckInterceptor get() {  
    // Delegates, so get() and provideChuckInterceptor() behave the same.
    return provideChuckInterceptor();
  }

  public com.readystatesoftware.chuck.ChuckInterceptor provideChuckInterceptor() {  
    // The Context is fetched on every call. A null return throws NullPointerException.
    return Preconditions.checkNotNull(module.provideChuckInterceptor(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, returned as Factory.
   */
  public static Factory<com.readystatesoftware.chuck.ChuckInterceptor> create(ApiModule module, Provider<Context> contextProvider) {
    return new ChuckInterceptorFactory(module, contextProvider);
  }
}
