/*
 * Runs a three-slide intro (welcome, video, data preparation) on top of IntroActivity, with a
 * Dagger-injected presenter that drives data loading and answers through the IntroView callbacks.
 * Page changes go to a listener that informs the presenter, resumes the video and toggles the next
 * button by slide index. The presenter's load outcome lands in initDataLoaded or
 * initDataLoadingError, which record a state code in dataPrepared and pass the result to the
 * prepare-data fragment. That code is kept across recreation through the saved instance bundle,
 * and injection has to finish in onCreate before onResume reaches the presenter.
 */
package de.meltato.simplecurrency.app.ui.intro.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.viewpager.widget.ViewPager
import com.heinrichreimersoftware.materialintro.app.IntroActivity
import com.heinrichreimersoftware.materialintro.slide.FragmentSlide

import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.ui.intro.preparedata.view.PrepareDataFragment
import de.meltato.simplecurrency.app.ui.intro.welcome.view.WelcomeFragment
import de.meltato.simplecurrency.app.ui.intro.main.DaggerOnboardingComponent
import de.meltato.simplecurrency.app.ui.intro.main.IntroModule
import de.meltato.simplecurrency.app.ui.intro.main.presenter.Presenter
import de.meltato.simplecurrency.app.ui.intro.video.view.IntroVideoFragment

import javax.inject.Inject

class OnboardingActivity : IntroActivity(), IntroView {

    @Inject
    lateinit var presenter: Presenter
    /**
     * Held so that later callbacks reach the same fragment instances that were added as slides;
     * both stay null until onCreate runs.
     */
    private var prepareDataSlide: PrepareDataFragment? = null
    private var videoSlide: IntroVideoFragment? = null
    /**
     * Holds 0 while no result has arrived, otherwise DATA_LOADING_ERROR (1) or DATA_LOADING_DONE
     * (2).
     */
    var dataPrepared = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before anything touches presenter, since onResume calls it and an unset
        // lateinit throws.
        injectDependencies((applicationContext as SimpleCurrencyApp).appComponent)
        setFullscreen(true)
        setButtonNextVisible(true)
        setButtonCtaVisible(false)
        // Slides are added in a fixed order that gives the indexes used below: 0 welcome, 1 video,
        // 2 prepare data.
        prepareDataSlide = PrepareDataFragment.newInstance()
        videoSlide = IntroVideoFragment.newInstance()
        addSlide(FragmentSlide.Builder()
                .background(R.color.colorAccent)
                .backgroundDark(R.color.darkGray)
                .fragment(WelcomeFragment.newInstance())
                .build())
        addSlide(FragmentSlide.Builder()
                .background(R.color.darkGray)
                .backgroundDark(R.color.gray)
                .fragment(videoSlide)
                .build())
        addSlide(FragmentSlide.Builder()
                .background(R.color.onboardingBackground)
                .backgroundDark(R.color.darkGray)
                .fragment(prepareDataSlide)
                .build())
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The presenter hears about page changes only while the activity is in fullscreen
                // mode.
                if (this@OnboardingActivity.isFullscreen()) {
                    presenter.onPageSelected(position)
                }
                // Index 1 is the video slide, so the video resumes each time that page is
                // selected.
                if (position == 1) {
                    videoSlide?.resumeVideo()
                }
                // The next button is hidden on the last slide and shown again on the others, for
                // example when swiping back from 2 to 1.
                this@OnboardingActivity.setButtonNextVisible(position != 2)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The state code is written before super so it is saved in the same bundle.
        outState.putInt(BUNDLE_EXTRA_DATA_STATE, dataPrepared)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Falls back to 0 when the key is absent, which is the no-result state.
        dataPrepared = savedInstanceState.getInt(BUNDLE_EXTRA_DATA_STATE, 0)
    }

    override fun initDataLoaded() {
        dataPrepared = DATA_LOADING_DONE
        prepareDataSlide?.onDataLoaded()
    }

    override fun initDataLoadingError() {
        dataPrepared = DATA_LOADING_ERROR
        prepareDataSlide?.onDataLoadingError()
    }

    /**
     * Retrying goes through the presenter; any new outcome comes back through the two callbacks
     * above.
     */
    fun reloadData() {
        presenter.reloadData()
    }

    private fun injectDependencies(appComponent: AppComponent) {
        val pair = Pair(baseContext, this)
        // The component is built only when baseContext is non-null; if this block is skipped,
        // presenter stays uninitialized.
        if (pair.first != null && pair.second != null) {
            val context = pair.first
            val activity = pair.second
            // Combines the app graph with an IntroModule bound to this view and a BillingModule
            // given the context and activity, then fills the injected fields.
            DaggerOnboardingComponent.builder()
                    .appComponent(appComponent)
                    .introModule(IntroModule(this))
                    .billingModule(BillingModule(context, activity))
                    .build()
                    .inject(this)
        }
    }

    companion object {

        const val DATA_LOADING_DONE = 2
        const val DATA_LOADING_ERROR = 1
        const val BUNDLE_EXTRA_DATA_STATE = "BUNDLE_EXTRA_DATA_STATE"

        /**
         * Builds an explicit intent that starts this activity from the given context.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java)
        }
    }

}
