/*
 * Base for presenters: subclasses register Rx subscriptions through addToComposite, and onPause
 * disposes all of them at once.
 */
package de.meltato.simplecurrency.app.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A presenter that keeps its subscriptions while the view is resumed and drops them on pause.
 */
abstract class DisposableCompositePresenter {
    protected val compositeDisposable = CompositeDisposable()

    protected fun Disposable.addToComposite() = compositeDisposable.add(this)

    open fun onResume() {}

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so subscriptions
     * added on a later onResume are kept again.
     */
    open fun onPause() = compositeDisposable.clear()
}
