/*
 * Switches between three view groups, for preparing, failure and start, based on the loading state
 * held by OnboardingActivity. The state is read when the view is created and whenever forward
 * navigation is checked. Later results arrive through onDataLoaded and onDataLoadingError. A
 * reload shows the preparing group again before asking the activity to load.
 */
package de.meltato.simplecurrency.app.ui.intro.preparedata.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import com.heinrichreimersoftware.materialintro.app.SlideFragment
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.ui.intro.main.view.OnboardingActivity
import de.meltato.simplecurrency.app.util.extensions.setGone

/**
 * The last slide: shows the progress of the data preparation, a reload on failure, and the start
 * button once the data is ready. The user goes on only from there.
 */
class PrepareDataFragment : SlideFragment() {

    companion object {
        fun newInstance() = PrepareDataFragment()
    }

    /**
     * Reads the activity's state on every access; it is 0 when the fragment is detached or hosted
     * by another activity.
     */
    private val dataPrepared get() = (activity as? OnboardingActivity)?.dataPrepared ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_prepare_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast has no fallback, so the reload button needs OnboardingActivity as its host.
        view.findViewById<View>(ViewIds.reloadButton).setOnClickListener {
            showGroup(ViewIds.prepareUiGroup)
            (activity as OnboardingActivity).reloadData()
        }
        view.findViewById<View>(ViewIds.startButton).setOnClickListener { nextSlide() }
        when (dataPrepared) {
            OnboardingActivity.DATA_LOADING_DONE -> onDataLoaded()
            OnboardingActivity.DATA_LOADING_ERROR -> onDataLoadingError()
            else -> showGroup(ViewIds.prepareUiGroup)
        }
    }

    /**
     * Forward navigation is allowed only once the activity reports DATA_LOADING_DONE.
     */
    override fun canGoForward() = dataPrepared == OnboardingActivity.DATA_LOADING_DONE

    fun onDataLoaded() = showGroup(ViewIds.startUiGroup)

    fun onDataLoadingError() = showGroup(ViewIds.failureUiGroup)

    private fun showGroup(shownGroup: Int) {
        // Returns quietly when called before the view exists or after it is destroyed, so results
        // that arrive then are dropped.
        val root = view ?: return
        listOf(ViewIds.prepareUiGroup, ViewIds.failureUiGroup, ViewIds.startUiGroup).forEach {
            // setGone receives true for every group except shownGroup, so only one group is meant
            // to stay visible.
            root.findViewById<Group>(it).setGone(it != shownGroup)
        }
    }
}
