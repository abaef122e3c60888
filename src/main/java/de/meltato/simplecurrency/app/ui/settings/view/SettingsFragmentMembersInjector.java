/*
 * Dagger members injector for the settings fragment. It holds one provider each for the presenter,
 * DisplayUtil and FileUtil, and injectMembers assigns a value from each straight to the fragment's
 * fields. Those fields must therefore be visible to this class. create is a static factory taking
 * the same arguments as the constructor.
 */
package de.meltato.simplecurrency.app.ui.settings.view;

import dagger.MembersInjector;

import de.meltato.simplecurrency.app.util.file.FileUtil;
import de.meltato.simplecurrency.app.ui.settings.presenter.Presenter;
import de.meltato.simplecurrency.app.util.display.DisplayUtil;

import javax.inject.Provider;

/**
 * Fills the fields of an existing SettingsFragment rather than creating one, so it needs an
 * instance that has already been constructed.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Presenter> presenter;

  private final Provider<DisplayUtil> displayUtil;

  private final Provider<FileUtil> fileUtil;

  public SettingsFragmentMembersInjector(
      Provider<Presenter> presenter,
      Provider<DisplayUtil> displayUtil,
      Provider<FileUtil> fileUtil) {
    // Java assert statements only run when assertions are enabled. With them off, a null provider
    // is stored and only surfaces as a NullPointerException when injectMembers calls get() on it.
    assert presenter != null;
    this.presenter = presenter;
    assert displayUtil != null;
    this.displayUtil = displayUtil;
    assert fileUtil != null;
    this.fileUtil = fileUtil;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes fresh values from the providers and replaces whatever the fields held, so
    // injecting twice may swap in different instances.
    instance.presenter = presenter.get();
    instance.displayUtil = displayUtil.get();
    instance.fileUtil = fileUtil.get();
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<Presenter> presenter,
      Provider<DisplayUtil> displayUtil,
      Provider<FileUtil> fileUtil) {
    return new SettingsFragmentMembersInjector(presenter, displayUtil, fileUtil);
  }
}
