package de.meltato.simplecurrency.app.ui.intro.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.heinrichreimersoftware.materialintro.app.IntroActivity

import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.ui.intro.preparedata.view.PrepareDataFragment
import de.meltato.simplecurrency.app.ui.intro.welcome.view.WelcomeFragment
import de.meltato.simplecurrency.app.ui.intro.main.DaggerOnboardingComponent
import de.meltato.simplecurrency.app.ui.intro.main.IntroModule
import de.meltato.simplecurrency.app.ui.main.presenter.Presenter
import de.meltato.simplecurrency.app.ui.intro.video.view.IntroVideoFragment

import javax.inject.Inject

/**
 * Three slides in add order: welcome at position 0, video at 1, data preparation at 2. The page
 * listener below relies on these positions.
 */
class OnboardingActivity : IntroActivity(), IntroView {

    @Inject
    lateinit var presenter: Presenter
    private var prepareDataSlide: PrepareDataFragment? = null
    private var videoSlide: IntroVideoFragment? = null
    /**
     * Stays 0 until loading reports an outcome, then becomes DATA_LOADING_ERROR or
     * DATA_LOADING_DONE. It survives recreation through the saved-instance bundle.
     */
    var dataPrepared = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume and the page listener, which both use the lateinit presenter.
        injectDependencies((applicationContext as SimpleCurrencyApp).appComponent)
        a(true)
        c(true)
        b(false)
        // Kept in fields so page callbacks and loading results reach the same fragment instances
        // that the slides hold.
        prepareDataSlide = PrepareDataFragment.newInstance()
        videoSlide = IntroVideoFragment.newInstance()
        a(com.heinrichreimersoftware.materialintro.b.b.a()
                .a(R.color.colorAccent)
                .b(R.color.darkGray)
                .a(WelcomeFragment.newInstance())
                .a())
        a(com.heinrichreimersoftware.materialintro.b.b.a()
                .a(R.color.darkGray)
                .b(R.color.gray)
                .a(videoSlide)
                .a())
        a(com.heinrichreimersoftware.materialintro.b.b.a()
                .a(R.color.onboardingBackground)
                .b(R.color.darkGray)
                .a(prepareDataSlide)
                .a())
        a(object : androidx.l.a.b.f {
            override fun a(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun a(position: Int) {
                if (this@OnboardingActivity.e()) {
                    presenter.onPageSelected(position)
                }
                // Position 1 is the video slide, the second one added.
                if (position == 1) {
                    videoSlide?.resumeVideo()
                }
                // Passes false only on position 2, the data preparation slide.
                this@OnboardingActivity.c(position != 2)
            }

            override fun b(state: Int) {}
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
        outState.putInt(BUNDLE_EXTRA_DATA_STATE, dataPrepared)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key restores 0, the state where no loading outcome has arrived yet.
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

    fun reloadData() {
        presenter.reloadData()
    }

    private fun injectDependencies(appComponent: AppComponent) {
        // this is never null, so injection depends only on baseContext. If injection is skipped,
        // presenter stays uninitialized.
        val pair = Pair(baseContext, this)
        if (pair.first != null && pair.second != null) {
            val context = pair.first
            val activity = pair.second
            DaggerOnboardingComponent.builder()
                    .appComponent(appComponent)
                    .introModule(IntroModule(this))
                    .billingModule(BillingModule(context, activity))
                    .build()
                    .inject(this)
        }
    }

    companion object {

        /**
         * Both values differ from 0, which means no outcome yet.
         */
        const val DATA_LOADING_DONE = 2
        const val DATA_LOADING_ERROR = 1
        const val BUNDLE_EXTRA_DATA_STATE = "BUNDLE_EXTRA_DATA_STATE"

        fun newIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java)
        }
    }

}
