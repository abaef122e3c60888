/*
 * Supplies FirebaseRemoteConfig straight from FirebaseModule.provideRemoteConfig with no other
 * binding: get() delegates to provide(), which rejects a null result, and create() builds the
 * factory for the component. Nothing is cached here; any reuse depends on a wrapper such as
 * DoubleCheck.
 */
package de.meltato.simplecurrency.app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFactory implements dagger.internal.Factory<FirebaseRemoteConfig> {
  private final FirebaseModule module;

  public RemoteConfigFactory(FirebaseModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {  
    return provide();
  }

  /**
   * Every call invokes the module method again. The result goes to Preconditions.checkNotNull with a not-null
   * message.
   */
  public FirebaseRemoteConfig provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FirebaseRemoteConfig> create(FirebaseModule module) {  
    return new RemoteConfigFactory(module);
  }
}
