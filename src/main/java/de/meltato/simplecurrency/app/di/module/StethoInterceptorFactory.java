/*
 * Supplies the StethoInterceptor that OkHttpClientFactory receives as its last provider, taking it
 * from ApiModule.provideStethoInterceptor with no other inputs.
 */
package de.meltato.simplecurrency.app.di.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StethoInterceptorFactory implements Factory<StethoInterceptor> {
  private final ApiModule module;

  public StethoInterceptorFactory(ApiModule module) {  
    assert module != null;  
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {  
    return provideStethoInterceptor();
  }

  /**
   * Each get calls the module again; a null interceptor throws NullPointerException rather than
   * reaching the client builder.
   */
  public StethoInterceptor provideStethoInterceptor() {  
    return Preconditions.checkNotNull(module.provideStethoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StethoInterceptor> create(ApiModule module) {
    return new StethoInterceptorFactory(module);
  }
}
