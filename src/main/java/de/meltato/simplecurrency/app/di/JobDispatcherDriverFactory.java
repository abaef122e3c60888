package de.meltato.simplecurrency.app.di;

/**
 * Factory for the com.firebase.jobdispatcher.GooglePlayDriver driver from FirebaseModule.provideGooglePlayDriver.
 * It takes no other binding.
 */
public final class JobDispatcherDriverFactory implements dagger.internal.Factory<com.firebase.jobdispatcher.GooglePlayDriver> {
  private final FirebaseModule module;

  public JobDispatcherDriverFactory(FirebaseModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public com.firebase.jobdispatcher.GooglePlayDriver get() {  
    return provide();
  }

  /**
   * Every call invokes the module method again. The result goes to Preconditions.checkNotNull with a not-null
   * message.
   */
  public com.firebase.jobdispatcher.GooglePlayDriver provide() {  
    return dagger.internal.Preconditions.checkNotNull(
        module.provideGooglePlayDriver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.firebase.jobdispatcher.GooglePlayDriver> create(FirebaseModule module) {  
    return new JobDispatcherDriverFactory(module);
  }
}
