/*
 * Builds a DetailPresenter on each get call by pulling one value from each of four providers,
 * passing them to the constructor, and then running the members injector over the new instance
 * before returning it. The static create method only wraps the constructor, so wiring code can
 * store the result as a plain Factory.
 */
package de.meltato.simplecurrency.app.ui.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.meltato.simplecurrency.app.network.billing.BillingHelper;
import de.meltato.simplecurrency.app.ui.detail.DetailInteractor;
import de.meltato.simplecurrency.app.ui.detail.model.Interactor;
import de.meltato.simplecurrency.app.ui.detail.view.DetailView;

import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<DetailPresenter> {
	private final MembersInjector<DetailPresenter> membersInjector;
	private final Provider<DetailView> viewProvider;
	private final Provider<Interactor> modelProvider;
	private final Provider<BillingHelper> billingHelperProvider;
	private final Provider<DetailInteractor> interactorProvider;

	/**
	 * The null checks are Java assert statements, so they only run when assertions are enabled;
	 * otherwise a null provider surfaces later as a NullPointerException inside get.
	 */
	public DetailPresenterFactory(MembersInjector<DetailPresenter> membersInjector,
	                              Provider<DetailView> viewProvider,
	                              Provider<Interactor> modelProvider,
	                              Provider<BillingHelper> billingHelperProvider,
	                              Provider<DetailInteractor> interactorProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert viewProvider != null;
		this.viewProvider = viewProvider;
		assert modelProvider != null;
		this.modelProvider = modelProvider;
		assert billingHelperProvider != null;
		this.billingHelperProvider = billingHelperProvider;
		assert interactorProvider != null;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public DetailPresenter get() {
		// The providers are asked again on every call, so whether two presenters share a view,
		// model or interactor depends entirely on what those providers return.
		DetailPresenter instance =
		new DetailPresenter(viewProvider.get(), modelProvider.get(), billingHelperProvider.get(), interactorProvider.get());
		// Member injection runs after construction, so any field or method it sets is not yet
		// available inside the DetailPresenter constructor.
		return MembersInjectors.injectMembers(membersInjector, instance);
	}

	public static Factory<DetailPresenter> create(MembersInjector<DetailPresenter> membersInjector,
	                                              Provider<DetailView> viewProvider,
	                                              Provider<Interactor> modelProvider,
	                                              Provider<BillingHelper> billingHelperProvider,
	                                              Provider<DetailInteractor> interactorProvider) {
		return new DetailPresenterFactory(
		membersInjector, viewProvider, modelProvider, billingHelperProvider, interactorProvider);
	}
}
