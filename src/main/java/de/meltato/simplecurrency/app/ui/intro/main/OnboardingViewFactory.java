package de.meltato.simplecurrency.app.ui.intro.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.intro.main.view.OnboardingView;

/**
 * Asks IntroModule for the view on every get(). A null from provideView() throws
 * NullPointerException instead of reaching the presenter's constructor.
 */
public final class OnboardingViewFactory implements Factory<OnboardingView> {
  private final IntroModule introModule;

  public OnboardingViewFactory(IntroModule introModule) {
    assert introModule != null;
    this.introModule = introModule;
  }

  @Override
  public OnboardingView get() {
    return provideView();
  }

  public OnboardingView provideView() {
    return Preconditions.checkNotNull(
        introModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnboardingView> create(IntroModule introModule) {
    return new OnboardingViewFactory(introModule);
  }
}
