/*
 * Binds the intro screen's interfaces to concrete classes for Dagger. The view instance comes from
 * whoever constructs the module. The presenter, interactor and tracking implementations are
 * created by Dagger and returned unchanged behind their interfaces, so callers depend only on the
 * abstractions.
 */
package de.meltato.simplecurrency.app.ui.intro.main

import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.ui.intro.main.model.Interactor
import de.meltato.simplecurrency.app.ui.intro.main.model.InteractorImpl
import de.meltato.simplecurrency.app.ui.intro.main.presenter.IntroPresenter
import de.meltato.simplecurrency.app.ui.intro.main.presenter.Presenter
import de.meltato.simplecurrency.app.ui.intro.main.view.IntroView

@Module
class IntroModule(private val view: IntroView) {

    @Provides
    fun provideView(): IntroView {
        return view
    }

    @Provides
    fun providePresenter(presenter: IntroPresenter): Presenter {
        return presenter
    }

    @Provides
    fun provideModel(interactorImpl: InteractorImpl): Interactor {
        return interactorImpl
    }

    @Provides
    fun provideTracking(tracking: IntroTrackingImpl): IntroTracking {
        return tracking
    }
}
