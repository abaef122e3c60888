package de.meltato.simplecurrency.app.mvp

/**
 * A presenter bound to its view.
 */
interface MvpPresenter<V> {
    val view: V
}
