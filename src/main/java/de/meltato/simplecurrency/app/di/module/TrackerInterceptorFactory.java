package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Supplies TrackerInterceptor from ApiModule.provideTrackerInterceptor. The field named
 * retrofitProvider holds the Tracker provider passed to that method.
 */
public final class TrackerInterceptorFactory implements Factory<TrackerInterceptor> {
  private final ApiModule module;

  private final Provider<Tracker> retrofitProvider;

  public TrackerInterceptorFactory(ApiModule module, Provider<Tracker> retrofitProvider) {  
    assert module != null;  
    this.module = module;
    assert retrofitProvider != null;  
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackerInterceptor get() {  
    return provideTrackerInterceptor();
  }

  public TrackerInterceptor provideTrackerInterceptor() {  
    // The Tracker is fetched per call. A null interceptor throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTrackerInterceptor(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackerInterceptor> create(ApiModule module,
      Provider<Tracker> retrofitProvider) {
    return new TrackerInterceptorFactory(module, retrofitProvider);
  }
}
