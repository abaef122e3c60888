/*
 * Produces a TrackerInterceptor by fetching a Tracker from its provider and passing it to
 * ApiModule.provideTrackerInterceptor. get() forwards to that method, create wraps the
 * constructor, and the two final fields are all the state kept.
 */
package de.meltato.simplecurrency.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.meltato.simplecurrency.app.tracking.Tracker;

import javax.inject.Provider;

/**
 * Supplies TrackerInterceptor from ApiModule.provideTrackerInterceptor. The field named
 * trackerProvider holds the Tracker provider passed to that method.
 */
public final class TrackerInterceptorFactory implements Factory<TrackerInterceptor> {
  private final ApiModule module;

  private final Provider<Tracker> trackerProvider;

  /**
   * Asserts run only with assertions enabled; otherwise a null trackerProvider fails on the first
   * get().
   */
  public TrackerInterceptorFactory(ApiModule module, Provider<Tracker> trackerProvider) {  
    assert module != null;  
    this.module = module;
    assert trackerProvider != null;  
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackerInterceptor get() {  
    return provideTrackerInterceptor();
  }

  public TrackerInterceptor provideTrackerInterceptor() {  
    // The Tracker is fetched per call. A null interceptor throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTrackerInterceptor(trackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, typed as Factory.
   */
  public static Factory<TrackerInterceptor> create(ApiModule module,
      Provider<Tracker> trackerProvider) {
    return new TrackerInterceptorFactory(module, trackerProvider);
  }
}
