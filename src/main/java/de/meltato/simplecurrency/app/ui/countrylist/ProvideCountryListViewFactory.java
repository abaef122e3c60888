/*
 * Supplies the CountryListView returned by CountryListModule.provideView(). The module is called
 * on every get(), and a null result becomes a NullPointerException with the message shown.
 */
package de.meltato.simplecurrency.app.ui.countrylist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListView;

public final class ProvideCountryListViewFactory implements Factory<CountryListView> {
  private final CountryListModule module;

  public ProvideCountryListViewFactory(CountryListModule module) {
    // This null check acts only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CountryListView get() {
    return provideView();
  }

  public CountryListView provideView() {
    return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryListView> create(CountryListModule module) {
    return new ProvideCountryListViewFactory(module);
  }
}
