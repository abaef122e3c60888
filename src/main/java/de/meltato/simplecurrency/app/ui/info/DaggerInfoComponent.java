/*
 * Assembles the objects behind InfoFragment from two inputs: an InfoModule that supplies the view,
 * model, tracking and presenter bindings, and an AppComponent that supplies the server API, the
 * currency data DAO and the tracker. The builder requires both inputs, the constructor calls
 * initialize once, and initialize chains the providers so each later one wraps earlier ones. The
 * chain ends in the members injector that inject delegates to. The providers backed by the
 * AppComponent are small nested adapters that forward to its accessors and reject a null result.
 */
package de.meltato.simplecurrency.app.ui.info;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.meltato.simplecurrency.app.tracking.Tracker;
import de.meltato.simplecurrency.app.data.ServerApi;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository;
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepositoryFactory;
import de.meltato.simplecurrency.app.data.currencydata.dao.CurrencyDataDao;
import de.meltato.simplecurrency.app.di.AppComponent;
import de.meltato.simplecurrency.app.ui.info.model.Interactor;
import de.meltato.simplecurrency.app.ui.info.presenter.InfoPresenter;
import de.meltato.simplecurrency.app.ui.info.presenter.Presenter;
import de.meltato.simplecurrency.app.ui.info.presenter.InfoPresenterFactory;
import de.meltato.simplecurrency.app.ui.info.view.InfoFragment;
import de.meltato.simplecurrency.app.ui.info.view.InfoView;
import de.meltato.simplecurrency.app.ui.info.view.InfoFragmentMembersInjector;

import javax.inject.Provider;

/**
 * Wires InfoFragment from an InfoModule and an AppComponent. No provider in this class caches its
 * result, so each inject call asks for a new graph.
 */
public final class DaggerInfoComponent implements InfoComponent {
  private MembersInjector<InfoFragment> membersInjector;

  private Provider<InfoView> infoViewProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<InfoTrackingImpl> infoTrackingImplProvider;

  private Provider<InfoTracking> infoTrackingProvider;

  private Provider<ServerApi> serverApiProvider;

  private Provider<CurrencyDataDao> currencyDataDaoProvider;

  private Provider<CurrencyDataRepository> currencyDataRepositoryProvider;

  private Provider<Interactor> interactorProvider;

  private Provider<InfoPresenter> infoPresenterProvider;

  private Provider<Presenter> presenterProvider;

  /**
   * Through build the builder is always non-null; the assert is only checked when assertions are
   * enabled.
   */
  private DaggerInfoComponent(InfoComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static InfoComponentBuilder builder() {
    return new InfoComponentBuilder();
  }

  /**
   * The assignment order matters: Java passes each field's current value into the create calls, so
   * a provider that was used before it was assigned would be captured as null.
   */
  private void initialize(final InfoComponentBuilder builder) {

    this.infoViewProvider = ProvideInfoViewFactory.create(builder.infoModule);

    this.serverApiProvider = new ServerApiProvider(builder.appComponent);

    this.currencyDataDaoProvider = new CurrencyDataDaoProvider(builder.appComponent);

    // The repository provider combines the two AppComponent-backed providers, one for the server
    // API and one for the DAO.
    this.currencyDataRepositoryProvider =
        CurrencyDataRepositoryFactory.create(serverApiProvider, currencyDataDaoProvider);

    this.interactorProvider =
        ProvideInfoModelFactory.create(builder.infoModule, currencyDataRepositoryProvider);

    this.trackerProvider = new TrackerProvider(builder.appComponent);

    this.infoTrackingImplProvider = InfoTrackingImplFactory.create(trackerProvider);

    this.infoTrackingProvider =
        ProvideInfoTrackingFactory.create(builder.infoModule, infoTrackingImplProvider);

    // The no-op members injector means InfoPresenter receives nothing after construction; only its
    // constructor arguments (view, interactor, tracking) reach it.
    this.infoPresenterProvider =
        InfoPresenterFactory.create(MembersInjectors.<InfoPresenter>noOp(), infoViewProvider, interactorProvider, infoTrackingProvider);

    this.presenterProvider =
        ProvideInfoPresenterFactory.create(builder.infoModule, infoPresenterProvider);

    // The activity receives the Presenter that the module builds from the InfoPresenter
    // above.
    this.membersInjector = InfoFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(InfoFragment into) {
    membersInjector.injectMembers(into);
  }

  public static final class InfoComponentBuilder {
    private InfoModule infoModule;

    private AppComponent appComponent;

    private InfoComponentBuilder() {}

    /**
     * Both inputs are mandatory. A missing one fails here with an IllegalStateException that names
     * the class, rather than later as a null inside a provider.
     */
    public InfoComponent build() {
      if (infoModule == null) {
        throw new IllegalStateException(InfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInfoComponent(this);
    }

    /**
     * Both setters reject null at once through Preconditions.checkNotNull and return the builder
     * for chaining; if a setter is called twice, the last value wins.
     */
    public InfoComponentBuilder setInfoModule(InfoModule infoModule) {
      this.infoModule = Preconditions.checkNotNull(infoModule);
      return this;
    }

    public InfoComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls serverApi on the AppComponent on every get instead of keeping the first result, so
   * whatever reuse the AppComponent applies is kept. A null return becomes a NullPointerException
   * carrying the given message.
   */
  private static class ServerApiProvider implements Provider<ServerApi> {
    private final AppComponent appComponent;

    ServerApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServerApi get() {
      return Preconditions.checkNotNull(
          appComponent.serverApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same forwarding and null check as ServerApiProvider, but for currencyDataDao.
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

  /**
   * Uses the same forwarding and null check, but for tracker.
   */
  private static class TrackerProvider implements Provider<Tracker> {
    private final AppComponent appComponent;

    TrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(
          appComponent.tracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
