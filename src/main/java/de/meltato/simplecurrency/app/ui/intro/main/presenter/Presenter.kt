/*
 * Adds page selection and reload callbacks for the intro to DisposableCompositePresenter.
 */
package de.meltato.simplecurrency.app.ui.intro.main.presenter

import de.meltato.simplecurrency.app.mvp.DisposableCompositePresenter

abstract class Presenter : DisposableCompositePresenter() {
    abstract fun onPageSelected(position: Int)
    abstract fun reloadData()
}
