/*
 * Reports which intro page the user is viewing, identified by position.
 */
package de.meltato.simplecurrency.app.ui.intro.main

interface IntroTracking {

    fun trackView(position: Int)

}
