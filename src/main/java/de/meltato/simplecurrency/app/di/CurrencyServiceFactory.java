package de.meltato.simplecurrency.app.di;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import de.meltato.simplecurrency.app.data.update.CurrencyService;
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;

import javax.inject.Provider;

/**
 * Factory for the CurrencyService binding, which comes from FirebaseModule.provideJobController.
 */
public final class CurrencyServiceFactory implements dagger.internal.Factory<CurrencyService> {
  private final FirebaseModule module;

  private final Provider<FirebaseJobDispatcher> jobDispatcherProvider;

  private final Provider<SettingsPreferences> preferencesProvider;

  /**
   * The asserts run only with assertions enabled. Without them a null argument is stored and fails
   * on the first get().
   */
  public CurrencyServiceFactory(
      FirebaseModule module,
      Provider<FirebaseJobDispatcher> jobDispatcherProvider,
      Provider<SettingsPreferences> preferencesProvider) {  
    assert module != null;
    this.module = module;
    assert jobDispatcherProvider != null;
    this.jobDispatcherProvider = jobDispatcherProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CurrencyService get() {  
    return provideJobController();
  }

  /**
   * Every call fetches both dependencies again and calls the module method anew. Reuse of a single
   * instance depends only on how the component wraps this factory. The result is passed to
   * Preconditions.checkNotNull with a message that it must not be null.
   */
  public CurrencyService provideJobController() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideJobController(
            jobDispatcherProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the entry point the component uses, and it is equivalent to the constructor.
   */
  public static dagger.internal.Factory<CurrencyService> create(
      FirebaseModule module,
      Provider<FirebaseJobDispatcher> jobDispatcherProvider,
      Provider<SettingsPreferences> preferencesProvider) {  
    return new CurrencyServiceFactory(module, jobDispatcherProvider, preferencesProvider);
  }
}
