/*
 * Hands out a DateDeserializer by calling AppModule on each get(), with no provider inputs and no
 * cached instance.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.util.DateDeserializer;

/**
 * Supplies DateDeserializer from AppModule.provideDateDeserializer. It has no inputs, and a null return
 * throws NullPointerException.
 */
public final class DateDeserializerFactory implements Factory<DateDeserializer> {
  private final AppModule module;

  /**
   * The assert checks the module only when assertions are enabled; otherwise a null module fails
   * on the first get().
   */
  public DateDeserializerFactory(AppModule module) {  
    assert module != null;  
    this.module = module;
  }

  @Override
  public DateDeserializer get() {  
    return provideDateDeserializer();
  }

  public DateDeserializer provideDateDeserializer() {  
    return Preconditions.checkNotNull(module.provideDateDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<DateDeserializer> create(AppModule module) {
    return new DateDeserializerFactory(module);
  }
}
