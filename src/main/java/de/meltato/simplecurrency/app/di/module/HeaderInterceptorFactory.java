/*
 * Returns the HeaderInterceptor made by ApiModule.provideHeaderInterceptor, after a null check.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HeaderInterceptor from ApiModule.provideHeaderInterceptor. It takes no inputs, yet each
 * get() still calls the module anew.
 */
public final class HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final ApiModule module;

  /**
   * Null is caught only with assertions enabled; otherwise a null module fails with
   * NullPointerException in get().
   */
  public HeaderInterceptorFactory(ApiModule module) {  
    assert module != null;  
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {  
    return provideHeaderInterceptor();
  }

  public HeaderInterceptor provideHeaderInterceptor() {  
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor.
   */
  public static Factory<HeaderInterceptor> create(ApiModule module) {
    return new HeaderInterceptorFactory(module);
  }
}
