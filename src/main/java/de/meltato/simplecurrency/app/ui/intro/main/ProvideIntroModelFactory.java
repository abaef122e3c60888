/*
 * Routes the intro Interactor binding through IntroModule. get() calls provideModel(), which takes
 * an InteractorImpl from its provider, hands it to the module, and checks the module's result for
 * null. The module instance is fixed for the factory's lifetime, while an implementation is
 * requested from the provider on every call.
 */
package de.meltato.simplecurrency.app.ui.intro.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.intro.main.model.Interactor;
import de.meltato.simplecurrency.app.ui.intro.main.model.InteractorImpl;

import javax.inject.Provider;

/**
 * Supplies the Interactor interface by passing a newly built InteractorImpl to
 * IntroModule.provideModel. A null from the module becomes a NullPointerException here.
 */
public final class ProvideIntroModelFactory implements Factory<Interactor> {
  private final IntroModule introModule;

  private final Provider<InteractorImpl> interactorImplProvider;

  public ProvideIntroModelFactory(IntroModule introModule, Provider<InteractorImpl> interactorImplProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is first noticed
    // when get() is called.
    assert introModule != null;
    this.introModule = introModule;
    assert interactorImplProvider != null;
    this.interactorImplProvider = interactorImplProvider;
  }

  @Override
  public Interactor get() {
    return provideModel();
  }

  /**
   * get() delegates here, so both paths run the same null check.
   */
  public Interactor provideModel() {
    return Preconditions.checkNotNull(
        introModule.provideModel(interactorImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returned as Factory.
   */
  public static Factory<Interactor> create(
      IntroModule introModule, Provider<InteractorImpl> interactorImplProvider) {
    return new ProvideIntroModelFactory(introModule, interactorImplProvider);
  }
}
