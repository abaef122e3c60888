/*
 * Supplies the onboarding IntroView by asking IntroModule on each get(). The result is not cached,
 * and a null from the module becomes a NullPointerException with the given message.
 */
package de.meltato.simplecurrency.app.ui.intro.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.intro.main.view.IntroView;

public final class OnboardingViewFactory implements Factory<IntroView> {
  private final IntroModule introModule;

  public OnboardingViewFactory(IntroModule introModule) {
    // Checked only with assertions enabled. DaggerOnboardingComponent passes its builder's module,
    // which build() has already required.
    assert introModule != null;
    this.introModule = introModule;
  }

  @Override
  public IntroView get() {
    return provideView();
  }

  public IntroView provideView() {
    return Preconditions.checkNotNull(
        introModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntroView> create(IntroModule introModule) {
    return new OnboardingViewFactory(introModule);
  }
}
