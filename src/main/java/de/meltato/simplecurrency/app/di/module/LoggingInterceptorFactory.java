/*
 * Hands out the logging interceptor built by ApiModule, calling the module again on every get().
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the okhttp3.logging.HttpLoggingInterceptor returned by ApiModule.provideLoggingInterceptor. It has no inputs and
 * keeps nothing; a null result throws NullPointerException.
 */
public final class LoggingInterceptorFactory implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
  private final ApiModule module;

  /**
   * The assert acts only with assertions enabled; otherwise a null module fails on the first
   * get().
   */
  public LoggingInterceptorFactory(ApiModule module) {  
    assert module != null;  
    this.module = module;
  }

  /**
   * Consumers using Factory get the result of provideLoggingInterceptor unchanged.
   */
  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {  
    return provideLoggingInterceptor();
  }

  public okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor() {  
    return Preconditions.checkNotNull(module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, typed as Factory.
   */
  public static Factory<okhttp3.logging.HttpLoggingInterceptor> create(ApiModule module) {
    return new LoggingInterceptorFactory(module);
  }
}
