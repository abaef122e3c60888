/*
 * Wires the main currency screen. A builder collects a SimpleCurrencyModule and an AppComponent,
 * and the constructor turns them into a chain of providers that ends in a members injector for
 * SimpleCurrencyActivity. Preferences, the currency service and file utilities are read from the
 * AppComponent through small adapter classes, while the view, interactor and presenter bindings go
 * through the module. Callers obtain a builder(), set both dependencies, call build(), and then
 * call inject with each activity to fill.
 */
package de.meltato.simplecurrency.app.ui.main;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.update.CurrencyService;
import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.util.file.FileUtil;
import de.meltato.simplecurrency.app.util.pref.AppPreferences;
import de.meltato.simplecurrency.app.util.pref.SettingsPreferences;
import de.meltato.simplecurrency.app.ui.main.interactor.Interactor;
import de.meltato.simplecurrency.app.ui.main.interactor.MainInteractorFactory;
import de.meltato.simplecurrency.app.ui.main.interactor.MainInteractorImpl;
import de.meltato.simplecurrency.app.ui.main.presenter.MainPresenterFactory;
import de.meltato.simplecurrency.app.ui.main.presenter.Presenter;
import de.meltato.simplecurrency.app.ui.main.presenter.SimpleCurrencyPresenter;
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyView;
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyActivity;
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyActivityMembersInjector;

import javax.inject.Provider;

public final class DaggerSimpleCurrencyComponent implements SimpleCurrencyComponent {
    private Provider<SimpleCurrencyView> viewProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<CurrencyService> currencyServiceProvider;

    private Provider<SettingsPreferences> settingsPreferencesProvider;

    private Provider<MainInteractorImpl> interactorImplProvider;

    private Provider<Interactor> interactorProvider;

    private Provider<SimpleCurrencyPresenter> simpleCurrencyPresenterProvider;

    private Provider<Presenter> presenterProvider;

    private Provider<FileUtil> fileUtilProvider;

    private MembersInjector<SimpleCurrencyActivity> membersInjector;

    /**
     * The constructor is private, so the only way in is build(), which has already checked both
     * builder fields. The assert is evaluated only when assertions are enabled.
     */
    private DaggerSimpleCurrencyComponent(SimpleCurrencyComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static SimpleCurrencyComponentBuilder builder() {
        return new SimpleCurrencyComponentBuilder();
    }

    /**
     * The order of these assignments matters because each create call or adapter constructor
     * receives the field values as they stand when it runs. A provider must be assigned before any
     * line that passes it on, or null would be captured instead. For example,
     * interactorImplProvider needs the three adapters above it, and presenterProvider needs
     * simpleCurrencyPresenterProvider, which in turn needs viewProvider and interactorProvider.
     */
    private void initialize(final SimpleCurrencyComponentBuilder builder) {
        this.viewProvider =
                SimpleCurrencyViewFactory.create(builder.mainModule);
        this.appPreferencesProvider =
                new AppPreferencesProvider(builder.appComponent);
        this.currencyServiceProvider =
                new CurrencyServiceProvider(builder.appComponent);
        this.settingsPreferencesProvider =
                new SettingsPreferencesProvider(builder.appComponent);
        this.interactorImplProvider =
                MainInteractorFactory.create(
                        appPreferencesProvider, currencyServiceProvider, settingsPreferencesProvider);
        this.interactorProvider =
                ProvideMainModelFactory.create(builder.mainModule, interactorImplProvider);
        // MembersInjectors.noOp() means the presenter gets no field injection after construction;
        // only the constructor arguments from viewProvider and interactorProvider are supplied
        // here.
        this.simpleCurrencyPresenterProvider =
                MainPresenterFactory.create(
                        MembersInjectors.noOp(), viewProvider, interactorProvider);
        this.presenterProvider =
                ProvideMainPresenterFactory.create(builder.mainModule, simpleCurrencyPresenterProvider);
        // File utilities feed only the activity injector, not the presenter chain.
        this.fileUtilProvider = new FileUtilProvider(builder.appComponent);
        this.membersInjector =
                SimpleCurrencyActivityMembersInjector.create(presenterProvider, fileUtilProvider);
    }

    /**
     * Each call fills the given activity using the injector built in initialize. The same injector
     * and providers are reused for every activity.
     */
    @Override
    public void inject(SimpleCurrencyActivity activity) {
        membersInjector.injectMembers(activity);
    }

    /**
     * Adapts one AppComponent accessor to a Provider. get() calls appComponent.appPreferences()
     * every time and throws a NullPointerException with the given message if it returns null. The
     * three adapters below follow the same pattern, each with its own accessor.
     */
    private static class AppPreferencesProvider implements Provider<AppPreferences> {
        private final AppComponent appComponent;

        AppPreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppPreferences get() {
            return Preconditions.checkNotNull(
                    appComponent.appPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SettingsPreferencesProvider implements Provider<SettingsPreferences> {
        private final AppComponent appComponent;

        SettingsPreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SettingsPreferences get() {
            return Preconditions.checkNotNull(
                    appComponent.settingsPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CurrencyServiceProvider implements Provider<CurrencyService> {
        private final AppComponent appComponent;

        CurrencyServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CurrencyService get() {
            return Preconditions.checkNotNull(
                    appComponent.currencyService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FileUtilProvider implements Provider<FileUtil> {
        private final AppComponent appComponent;

        FileUtilProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FileUtil get() {
            return Preconditions.checkNotNull(
                    appComponent.fileUtil(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both fields start null and are checked only in build(), so the setters can be called in any
     * order, and a repeated call overwrites the earlier value.
     */
    public static final class SimpleCurrencyComponentBuilder {
        private SimpleCurrencyModule mainModule;

        private AppComponent appComponent;

        private SimpleCurrencyComponentBuilder() {}

        /**
         * The module is checked first, so a builder given only appComponent fails here with an
         * IllegalStateException naming SimpleCurrencyModule.
         */
        public SimpleCurrencyComponent build() {
            if (mainModule == null) {
                throw new IllegalStateException(
                        SimpleCurrencyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSimpleCurrencyComponent(this);
        }

        /**
         * A null argument fails at once with a NullPointerException from checkNotNull rather than
         * later in build(). The builder itself is returned for chaining.
         */
        public SimpleCurrencyComponentBuilder mainModule(SimpleCurrencyModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public SimpleCurrencyComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
