/*
 * Builds a FileUtil per request: get() fetches a Context and passes it to
 * UtilModule.provideFileUtils, then rejects a null result. The module and the Context provider,
 * set once, are the only state.
 */
package de.meltato.simplecurrency.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.util.file.FileUtil;

import javax.inject.Provider;

/**
 * Supplies FileUtil from UtilModule.provideFileUtils. It fetches a Context from its provider on
 * every get().
 */
public final class FileUtilFactory implements Factory<FileUtil> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  /**
   * Nulls are checked only with assertions enabled; otherwise a null contextProvider fails at the
   * first get().
   */
  public FileUtilFactory(UtilModule module, Provider<Context> contextProvider) {  
    assert module != null;  
    this.module = module;
    assert contextProvider != null;  
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtil get() {  
    return provideFileUtils();
  }

  public FileUtil provideFileUtils() {  
    // The module receives the Context on each call. Returning null throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideFileUtils(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, typed as Factory.
   */
  public static Factory<FileUtil> create(UtilModule module, Provider<Context> contextProvider) {
    return new FileUtilFactory(module, contextProvider);
  }
}
