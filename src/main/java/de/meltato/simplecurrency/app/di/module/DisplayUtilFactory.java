/*
 * Forwards each get() to UtilModule.provideDisplayUtils and returns its result after a null check.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.util.display.DisplayUtil;

/**
 * Supplies the DisplayUtil returned by UtilModule.provideDisplayUtils. It needs
 * no dependencies and caches nothing.
 */
public final class DisplayUtilFactory implements Factory<DisplayUtil> {
  private final UtilModule module;

  /**
   * The assert acts only when assertions are enabled; otherwise a null module surfaces as
   * NullPointerException in get().
   */
  public DisplayUtilFactory(UtilModule module) {  
    assert module != null;  
    this.module = module;
  }

  @Override
  public DisplayUtil get() {  
    return provideDisplayUtils();
  }

  public DisplayUtil provideDisplayUtils() {  
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideDisplayUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route to the constructor, returning a new factory on each call.
   */
  public static Factory<DisplayUtil> create(UtilModule module) {
    return new DisplayUtilFactory(module);
  }
}
