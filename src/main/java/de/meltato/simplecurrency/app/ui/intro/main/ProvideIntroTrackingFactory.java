/*
 * Routes the IntroTracking binding through IntroModule. The constructor stores the module and the
 * provider, and get() delegates to provideTracking(). That method passes the provider's
 * IntroTrackingImpl to the module and null-checks what comes back.
 */
package de.meltato.simplecurrency.app.ui.intro.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields IntroTracking by passing a new IntroTrackingImpl to IntroModule.provideTracking on each
 * get(). A null result throws NullPointerException with the message below.
 */
public final class ProvideIntroTrackingFactory implements Factory<IntroTracking> {
  private final IntroModule introModule;

  private final Provider<IntroTrackingImpl> introTrackingImplProvider;

  /**
   * With assertions disabled, a null module or provider is stored unchecked and fails only in
   * provideTracking().
   */
  public ProvideIntroTrackingFactory(IntroModule introModule, Provider<IntroTrackingImpl> introTrackingImplProvider) {
    assert introModule != null;
    this.introModule = introModule;
    assert introTrackingImplProvider != null;
    this.introTrackingImplProvider = introTrackingImplProvider;
  }

  @Override
  public IntroTracking get() {
    return provideTracking();
  }

  public IntroTracking provideTracking() {
    return Preconditions.checkNotNull(
        introModule.provideTracking(introTrackingImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<IntroTracking> create(
      IntroModule introModule, Provider<IntroTrackingImpl> introTrackingImplProvider) {
    return new ProvideIntroTrackingFactory(introModule, introTrackingImplProvider);
  }
}
