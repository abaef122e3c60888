/*
 * Start screen state operations: intro visibility, the background type and its changed flag, and
 * cleanup.
 */
package de.meltato.simplecurrency.app.ui.main.interactor

import io.reactivex.Single

interface Interactor {
    fun loadIntroInfo()
    fun shouldShowIntro(): Single<Boolean>
    fun dispose()
    fun setIntroDone(done: Boolean)
    fun resetBackgroundChanged()
    fun getBackgroundType(): Int
}
