/*
 * Shows a fixed intro slide by inflating fragment_welcome. It keeps no state or listeners, and
 * newInstance only calls the no-argument constructor, which the framework also uses when it
 * recreates the fragment.
 */
package de.meltato.simplecurrency.app.ui.intro.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.heinrichreimersoftware.materialintro.app.SlideFragment
import de.meltato.simplecurrency.app.R

/** The first slide: what the app does. */
class WelcomeFragment : SlideFragment() {

    companion object {
        fun newInstance() = WelcomeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_welcome, container, false)
}
