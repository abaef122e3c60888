package de.meltato.simplecurrency.app.di;

/**
 * Factory for the com.firebase.jobdispatcher.f driver from FirebaseModule.provideGooglePlayDriver.
 * It takes no other binding.
 */
public final class JobDispatcherDriverFactory implements dagger.a.b_2<com.firebase.jobdispatcher.f> {
  private final FirebaseModule module;

  public JobDispatcherDriverFactory(FirebaseModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public com.firebase.jobdispatcher.f get() {  
    return provide();
  }

  /**
   * Every call invokes the module method again. The result goes to dagger.a.d.a with a not-null
   * message.
   */
  public com.firebase.jobdispatcher.f provide() {  
    return dagger.a.d.a(
        module.provideGooglePlayDriver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.a.b_2<com.firebase.jobdispatcher.f> create(FirebaseModule module) {  
    return new JobDispatcherDriverFactory(module);
  }
}
