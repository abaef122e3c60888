/*
 * Supplies the Android Context by asking AppModule.provideContext on every get, keeping no
 * instance of its own, and turns a null result into a NullPointerException.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * The module must be non-null; the assert checks this only when assertions are enabled.
   */
  public ApplicationContextFactory(AppModule module) {  
    assert module != null;  
    this.module = module;
  }

  @Override
  public Context get() {  
    return provideContext();
  }

  public Context provideContext() {  
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ApplicationContextFactory(module);
  }
}
