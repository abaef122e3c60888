/*
 * Supplies a FirebaseJobDispatcher by handing a GooglePlayDriver from driverProvider to
 * FirebaseModule.provideJobDispatcher. get() delegates to provide(), and the component builds the
 * factory through the static create(). The factory caches nothing itself, so any reuse comes from
 * a wrapper such as DoubleCheck.
 */
package de.meltato.simplecurrency.app.di;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import javax.inject.Provider;

public final class FirebaseJobDispatcherFactory implements dagger.internal.Factory<FirebaseJobDispatcher> {
  private final FirebaseModule module;

  private final Provider<com.firebase.jobdispatcher.GooglePlayDriver> driverProvider;

  public FirebaseJobDispatcherFactory(
      FirebaseModule module, Provider<com.firebase.jobdispatcher.GooglePlayDriver> driverProvider) {  
    // The asserts only check when Java assertions are enabled; otherwise a null argument surfaces
    // on the first provide().
    assert module != null;
    this.module = module;
    assert driverProvider != null;
    this.driverProvider = driverProvider;
  }

  @Override
  public FirebaseJobDispatcher get() {  
    return provide();
  }

  /**
   * Each call takes a driver from driverProvider and passes it to the module. The result goes to
   * Preconditions.checkNotNull with a not-null message.
   */
  public FirebaseJobDispatcher provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideJobDispatcher(driverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FirebaseJobDispatcher> create(
      FirebaseModule module, Provider<com.firebase.jobdispatcher.GooglePlayDriver> driverProvider) {  
    return new FirebaseJobDispatcherFactory(module, driverProvider);
  }
}
