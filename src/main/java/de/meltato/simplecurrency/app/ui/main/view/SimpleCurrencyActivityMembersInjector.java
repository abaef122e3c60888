/*
 * Fills the presenter and fileUtil fields of an existing SimpleCurrencyActivity from two
 * providers. injectMembers must run on the activity before those fields are read.
 */
package de.meltato.simplecurrency.app.ui.main.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.util.file.FileUtil;

import javax.inject.Provider;

public final class SimpleCurrencyActivityMembersInjector
    implements MembersInjector<SimpleCurrencyActivity> {
  private final Provider<de.meltato.simplecurrency.app.ui.main.presenter.Presenter>
      presenterProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public SimpleCurrencyActivityMembersInjector(
      Provider<de.meltato.simplecurrency.app.ui.main.presenter.Presenter> presenterProvider,
      Provider<FileUtil> fileUtilProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fileUtilProvider != null;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<SimpleCurrencyActivity> create(
      Provider<de.meltato.simplecurrency.app.ui.main.presenter.Presenter> presenterProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new SimpleCurrencyActivityMembersInjector(presenterProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(SimpleCurrencyActivity instance) {
    // A null activity is rejected at once with a NullPointerException, before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Repeated calls overwrite both fields with whatever the providers return at that moment.
    instance.presenter = presenterProvider.get();
    instance.fileUtil = fileUtilProvider.get();
  }
}
