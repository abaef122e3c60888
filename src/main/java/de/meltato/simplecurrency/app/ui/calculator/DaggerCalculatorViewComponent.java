/*
 * Builds the component that injects an IntroDialog. build() requires an AppComponent, and
 * initialize wires an adapter that fetches AppPreferences from it into the dialog's members
 * injector, which inject() then runs on the dialog. The adapter asks the AppComponent again on
 * every get(), nothing is cached, and a null AppPreferences becomes a NullPointerException.
 */
package de.meltato.simplecurrency.app.ui.calculator;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.ui.calculator.view.IntroDialogMembersInjector;
import de.meltato.simplecurrency.app.ui.calculator.view.IntroDialog;

import javax.inject.Provider;

public final class DaggerCalculatorViewComponent implements IntroDialogComponent {
  private Provider<AppPreferences> appPreferencesProvider;

  private MembersInjector<IntroDialog> membersInjector;

  private DaggerCalculatorViewComponent(Builder builder) {  assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The adapter must exist before the members injector is created, because create() receives the
    // provider object itself.
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.membersInjector = IntroDialogMembersInjector.create(appPreferencesProvider);
  }

  @Override
  public void inject(IntroDialog dialog) {
    membersInjector.injectMembers(dialog);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public IntroDialogComponent build() {
      // This fails at build time rather than at the first injection, where the adapter would
      // otherwise call appPreferences() on null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalculatorViewComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent appComponent;

    AppPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
