/*
 * Forwards each resume and pause callback to the presenter, after the base fragment has handled
 * it.
 */
package de.meltato.simplecurrency.app.mvp

abstract class DisposableInjectablePresenterFragment : InjectableFragment() {

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    abstract val presenter: DisposableCompositePresenter
}
