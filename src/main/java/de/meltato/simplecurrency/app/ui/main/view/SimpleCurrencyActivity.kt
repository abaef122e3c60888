package de.meltato.simplecurrency.app.ui.main.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Picasso
import com.squareup.picasso.o
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.mvp.InjectableActivity
import de.meltato.simplecurrency.app.util.file.FileUtil
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorFragment
import de.meltato.simplecurrency.app.ui.intro.main.view.OnboardingActivity
import de.meltato.simplecurrency.app.ui.main.DaggerSimpleCurrencyComponent
import de.meltato.simplecurrency.app.ui.main.SimpleCurrencyModule
import de.meltato.simplecurrency.app.ui.main.presenter.Presenter
import de.meltato.simplecurrency.app.util.extensions.FragmentUtil
import de.meltato.simplecurrency.app.util.extensions.IntentUtil
import de.meltato.simplecurrency.app.util.extensions.setVisible
import kotlinx.android.synthetic.main.activity_simplecurrency.imageView
import java.io.File
import javax.inject.Inject

/**
 * Main activity that shows the calculator on top of a background image.
 */
class SimpleCurrencyActivity : InjectableActivity(), SimpleCurrencyView {

    /**
     * Both lateinit fields throw if read before injectDependencies has run.
     */
    @Inject
    lateinit var presenter: Presenter

    @Inject
    lateinit var fileUtil: FileUtil

    override fun injectDependencies(appComponent: AppComponent) {
        DaggerSimpleCurrencyComponent.builder()
                .appComponent(appComponent)
                .simpleCurrencyModule(SimpleCurrencyModule(this))
                .build().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_INTRO -> {
                // Any result other than RESULT_OK, including backing out of the onboarding screen,
                // counts as cancelled and closes this activity.
                when (resultCode) {
                    Activity.RESULT_OK -> presenter.finishedIntro()
                    else -> {
                        presenter.cancelledIntro()
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simplecurrency)
        // A null state means a fresh launch, which runs the intro check; after recreation only the
        // background is redrawn and the intro is not offered again.
        if (savedInstanceState == null) {
            presenter.start()
        } else {
            presenter.resume()
        }
    }

    /**
     * Runs on every pause, not only when the activity is destroyed, so the interactor is disposed
     * each time the activity leaves the foreground.
     */
    override fun onPause() {
        presenter.stop()
        super.onPause()
    }

    override fun showCalculatorView() {
        FragmentUtil.replaceFragment(this, CalculatorFragment.newInstance())
    }

    public override fun showIntro() {
        startActivityForResult(OnboardingActivity.createIntent(this), REQUEST_CODE_INTRO)
    }

    override fun showBackground() {
        imageView.setVisible(true)
    }

    override fun updateBackground(background: Presenter.Background) {
        when (background) {
            Presenter.Background.Dark -> setBackground(2131230833)
            Presenter.Background.Custom -> setBackground(fileUtil.getBackgroundFile())
            Presenter.Background.Default -> setBackground(2131230834)
        }
    }

    private fun setBackground(file: File) {
        // Picasso rejects some inputs with IllegalArgumentException; such failures are logged and
        // reported instead of crashing the activity.
        try {
            Picasso.with(this)
                    .load(file)
                    .a(R.drawable.flag_placeholder)
                    .a(o.NO_CACHE)
                    .into(imageView)
        } catch (e: IllegalArgumentException) {
            timber.log.Timber.d(e)
            Crashlytics.logException(e)
        }
    }

    private fun setBackground(resourceId: Int) {
        try {
            Picasso.with(this)
                    .load(resourceId)
                    .a(R.drawable.flag_placeholder)
                    .into(imageView)
        } catch (e: IllegalArgumentException) {
            timber.log.Timber.d(e)
            Crashlytics.logException(e)
        }
    }

    fun onBackgroundChanged() {
        presenter.onBackgroundChanged()
    }

    override fun showAppRatingDialog() {
        com.a.a.b_2.a_2(this)
                .a(APP_RATE_SESSIONS_TILL_START)
                .a(APP_RATE_THRESHOLD_PLAY_STORE)
                .b(R.color.black)
                .c(R.color.accent)
                .d(R.color.black)
                .a(getString(R.string.app_rate_title))
                .b(getString(R.string.app_rate_not_now))
                .c(getString(R.string.app_rate_never))
                .d(getString(R.string.app_rate_form_title))
                .e(getString(R.string.app_rate_form_hint))
                .f(getString(R.string.app_rate_form_submit_text))
                .g(getString(R.string.app_rate_form_cancel_text))
                .h(getString(R.string.playstore_url))
                .a(object : com.a.a.b_2.a_2.a_3 {
                    override fun a(email: String) {
                        // Called with an email address and opens an email intent for it from this
                        // activity.
                        startActivity(IntentUtil.createEmailIntent(this@SimpleCurrencyActivity, email, false))
                    }
                })
                .a()
                .show()
    }

    companion object {
        const val APP_RATE_SESSIONS_TILL_START = 10
        const val APP_RATE_THRESHOLD_PLAY_STORE = 4.0f
        /**
         * Must match the code checked in onActivityResult; results for any other request code are
         * ignored there.
         */
        private const val REQUEST_CODE_INTRO = 4711
    }
}
