/*
 * Wires a CustomRateDialog to AppPreferences taken from an AppComponent. Builder requires the
 * component, initialize wraps it in an adapter and builds a members injector from it, and inject
 * applies that injector to a dialog. No module is involved, and preferences are read only when the
 * adapter's get runs.
 */
package de.meltato.simplecurrency.app.ui.detail;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.ui.detail.view.CustomRateDialog;
import de.meltato.simplecurrency.app.ui.detail.view.CustomRateDialogMembersInjector;

import javax.inject.Provider;

public final class DetailSubcomponentImpl implements CustomRateDialogComponent {
  private MembersInjector<CustomRateDialog> membersInjector;

  private Provider<AppPreferences> appPreferencesProvider;

  private DetailSubcomponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * appPreferencesProvider must be assigned first, because create receives the field's current
   * value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appPreferencesProvider = new AppPreferencesProvider(builder.appComponent);
    this.membersInjector =
        CustomRateDialogMembersInjector.create(appPreferencesProvider);
  }

  @Override
  public void inject(CustomRateDialog dialog) {
    membersInjector.injectMembers(dialog);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when appComponent was never set; a null passed to the setter
     * fails earlier in checkNotNull.
     */
    public CustomRateDialogComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DetailSubcomponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the component on every get and rejects a null result, like its namesake in
   * DaggerDetailComponent.
   */
  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final AppComponent component;

    AppPreferencesProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          component.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
