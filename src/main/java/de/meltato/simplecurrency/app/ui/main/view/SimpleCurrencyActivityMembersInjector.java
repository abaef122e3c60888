package de.meltato.simplecurrency.app.ui.main.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.util.file.FileUtil;

import javax.inject.Provider;

/**
 * Fills SimpleCurrencyActivity fields after the activity exists. The fields are written directly,
 * so they must stay visible within this package.
 */
public final class SimpleCurrencyActivityMembersInjector
    implements MembersInjector<SimpleCurrencyActivity> {
  private final Provider<de.meltato.simplecurrency.app.ui.main.presenter.Presenter>
      themeProvider;

  private final Provider<FileUtil> preferencesProvider;

  public SimpleCurrencyActivityMembersInjector(
      Provider<de.meltato.simplecurrency.app.ui.main.presenter.Presenter> themeProvider,
      Provider<FileUtil> preferencesProvider) {
    assert themeProvider != null;
    this.themeProvider = themeProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SimpleCurrencyActivity> create(
      Provider<de.meltato.simplecurrency.app.ui.main.presenter.Presenter> themeProvider,
      Provider<FileUtil> preferencesProvider) {
    return new SimpleCurrencyActivityMembersInjector(themeProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SimpleCurrencyActivity instance) {
    // A null target fails at once with NullPointerException rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is assigned before fileUtil, and each call asks both providers again.
    instance.presenter = themeProvider.get();
    instance.fileUtil = preferencesProvider.get();
  }
}
