/*
 * Supplies the identifier of the intro video on request.
 */
package de.meltato.simplecurrency.app.ui.intro.video.model

interface Interactor {
    fun getVideoId(): String
}
