/*
 * Callbacks the intro presenter uses to report whether data loading succeeded or failed.
 */
package de.meltato.simplecurrency.app.ui.intro.main.view

interface IntroView {
    fun initDataLoaded()
    fun initDataLoadingError()
}
