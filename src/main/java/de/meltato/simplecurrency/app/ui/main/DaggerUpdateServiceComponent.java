/*
 * Supplies an UpdateService with a currency data repository and a translation data repository. The
 * builder needs only an AppComponent. From it, the constructor derives adapters for the server
 * API, the currency DAO and the translation repository. It combines the first two into a
 * CurrencyDataRepository provider and hands both repository providers to
 * UpdateServiceMembersInjector. Callers build through builder().appComponent(...).build() and then
 * call inject for each service.
 */
package de.meltato.simplecurrency.app.ui.main;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepositoryFactory;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;
import de.meltato.simplecurrency.app.data.translations.TranslationDataRepository;
import de.meltato.simplecurrency.app.di.AppComponent;

import javax.inject.Provider;

public final class DaggerUpdateServiceComponent implements UpdateServiceComponent {
    private Provider<ServerApi> serverApiProvider;

    private Provider<CurrencyDataDao> currencyDataDaoProvider;

    private Provider<CurrencyDataRepository> currencyDataRepositoryProvider;

    private Provider<TranslationDataRepository> translationDataRepositoryProvider;

    private MembersInjector<UpdateService> membersInjector;

    private DaggerUpdateServiceComponent(UpdateServiceComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static UpdateServiceComponentBuilder builder() {
        return new UpdateServiceComponentBuilder();
    }

    /**
     * Both adapters must be assigned before CurrencyDataRepositoryFactory.create receives them,
     * because the call captures the current field values. Unlike the currency repository, the
     * translation repository is not assembled here but comes straight from the AppComponent.
     */
    private void initialize(final UpdateServiceComponentBuilder builder) {
        this.serverApiProvider = new ServerApiProvider(builder.appComponent);
        this.currencyDataDaoProvider = new CurrencyDataDaoProvider(builder.appComponent);
        this.currencyDataRepositoryProvider =
                CurrencyDataRepositoryFactory.create(serverApiProvider, currencyDataDaoProvider);
        this.translationDataRepositoryProvider = new TranslationDataRepositoryProvider(builder.appComponent);
        this.membersInjector =
                UpdateServiceMembersInjector.create(
                        currencyDataRepositoryProvider, translationDataRepositoryProvider);
    }

    @Override
    public void inject(UpdateService service) {
        // Each injection asks the providers anew, so two services injected from this component get
        // whatever the providers return on separate calls.
        membersInjector.injectMembers(service);
    }

    /**
     * get() defers to appComponent.currencyDataDao() on every call and rejects a null result with
     * a NullPointerException. ServerApiProvider and TranslationDataRepositoryProvider do the same
     * for their own accessors.
     */
    private static class CurrencyDataDaoProvider implements Provider<CurrencyDataDao> {
        private final AppComponent appComponent;

        CurrencyDataDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CurrencyDataDao get() {
            return Preconditions.checkNotNull(
                    appComponent.currencyDataDao(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServerApiProvider implements Provider<ServerApi> {
        private final AppComponent appComponent;

        ServerApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServerApi get() {
            return Preconditions.checkNotNull(
                    appComponent.serverApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class TranslationDataRepositoryProvider implements Provider<TranslationDataRepository> {
        private final AppComponent appComponent;

        TranslationDataRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TranslationDataRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.translationDataRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class UpdateServiceComponentBuilder {
        private AppComponent appComponent;

        private UpdateServiceComponentBuilder() {}

        /**
         * Without appComponent the build stops with an IllegalStateException naming AppComponent,
         * so no component is created with that dependency missing.
         */
        public UpdateServiceComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUpdateServiceComponent(this);
        }

        /**
         * Rejects null at once via checkNotNull and returns the builder so calls can be chained.
         */
        public UpdateServiceComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
