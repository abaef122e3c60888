/*
 * Hosts the main screen and carries out the presenter's requests. It builds its Dagger component,
 * forwards creation, pause, intro results and background changes to the presenter, and in return
 * swaps in the calculator fragment, starts onboarding for a result, loads background images with
 * Picasso and shows a rating dialog. The presenter and fileUtil are lateinit, so they must be
 * injected before onCreate calls the presenter, or access throws.
 */
package de.meltato.simplecurrency.app.ui.main.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Picasso
import com.squareup.picasso.MemoryPolicy
import com.codemybrainsout.ratingdialog.RatingDialog
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.mvp.InjectableActivity
import de.meltato.simplecurrency.app.util.file.FileUtil
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.ui.calculator.view.CalculatorFragment
import de.meltato.simplecurrency.app.ui.intro.main.view.OnboardingActivity
import de.meltato.simplecurrency.app.ui.main.DaggerSimpleCurrencyComponent
import de.meltato.simplecurrency.app.ui.main.SimpleCurrencyModule
import de.meltato.simplecurrency.app.ui.main.presenter.Presenter
import de.meltato.simplecurrency.app.util.extensions.replaceFragment
import de.meltato.simplecurrency.app.util.extensions.IntentUtil
import de.meltato.simplecurrency.app.util.extensions.setVisible
import android.widget.ImageView
import de.meltato.simplecurrency.app.AppResources
import java.io.File
import javax.inject.Inject

/**
 * Main activity that shows the calculator on top of a background image.
 */
class SimpleCurrencyActivity : InjectableActivity(), SimpleCurrencyView {

    /**
     * Filled by injectDependencies; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: Presenter

    /**
     * Supplies the file that the Custom background is loaded from.
     */
    @Inject
    lateinit var fileUtil: FileUtil

    override fun injectDependencies(appComponent: AppComponent) {
        // The module gets this activity, which lets the component supply it wherever the view is
        // needed, for example to the presenter.
        DaggerSimpleCurrencyComponent.builder()
                .appComponent(appComponent)
                .mainModule(SimpleCurrencyModule(this))
                .build().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the intro request code is handled, and results for any other request are ignored.
        when (requestCode) {
            REQUEST_CODE_INTRO -> {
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
        // A null bundle means a first creation, so the intro check runs. After recreation only the
        // background is restored, so the intro is not asked for again.
        if (savedInstanceState == null) {
            presenter.start()
        } else {
            presenter.resume()
        }
    }

    override fun onPause() {
        // The presenter stops, and disposes interactor work, on every pause before the superclass
        // pause runs.
        presenter.stop()
        super.onPause()
    }

    override fun showCalculatorView() {
        replaceFragment(CalculatorFragment.newInstance())
    }

    public override fun showIntro() {
        // The outcome returns through onActivityResult under REQUEST_CODE_INTRO.
        startActivityForResult(OnboardingActivity.newIntent(this), REQUEST_CODE_INTRO)
    }

    override fun showBackground() {
        imageView().setVisible(true)
    }

    override fun updateBackground(background: Presenter.Background) {
        // Dark and Default load bundled resources, while Custom loads the file from fileUtil.
        when (background) {
            Presenter.Background.Dark -> setBackground(2131230833)
            Presenter.Background.Custom -> setBackground(fileUtil.getBackgroundFile())
            Presenter.Background.Default -> setBackground(2131230834)
        }
    }

    private fun setBackground(file: File) {
        try {
            Picasso.with(this)
                    .load(file)
                    .placeholder(R.drawable.flag_placeholder)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(imageView())
        } catch (e: IllegalArgumentException) {
            timber.log.Timber.d(e)
            Crashlytics.logException(e)
        }
    }

    private fun setBackground(resourceId: Int) {
        try {
            Picasso.with(this)
                    .load(resourceId)
                    .placeholder(R.drawable.flag_placeholder)
                    .into(imageView())
        } catch (e: IllegalArgumentException) {
            timber.log.Timber.d(e)
            Crashlytics.logException(e)
        }
    }

    /**
     * Looked up anew on each call instead of being held in a field.
     */
    private fun imageView() = findViewById<ImageView>(AppResources.ViewIds.imageView)

    fun onBackgroundChanged() {
        // The presenter resets the changed flag and then reapplies the background.
        presenter.onBackgroundChanged()
    }

    override fun showAppRatingDialog() {
        RatingDialog.Builder(this)
                .session(APP_RATE_SESSIONS_TILL_START)
                .threshold(APP_RATE_THRESHOLD_PLAY_STORE.toInt())
                .title(R.string.app_rate_title, R.color.black)
                .positiveButton(R.string.app_rate_not_now, R.color.accent)
                .negativeButton(R.string.app_rate_never, R.color.black)
                .formTitle(R.string.app_rate_form_title)
                .formHint(R.string.app_rate_form_hint)
                .formSubmitText(R.string.app_rate_form_submit_text)
                .formCancelText(R.string.app_rate_form_cancel_text)
                .playstoreUrl(getString(R.string.playstore_url))
                .onRatingBarFormSubmit { email ->
                    // Called with the feedback text and opens an email intent for it from this
                    // activity.
                    startActivity(IntentUtil.createEmailIntent(this@SimpleCurrencyActivity, email.orEmpty(), false))
                }
                .build()
                .show()
    }

    companion object {
        const val APP_RATE_SESSIONS_TILL_START = 10
        const val APP_RATE_THRESHOLD_PLAY_STORE = 4.0f
        /**
         * Must not clash with other request codes this activity uses, so intro results can be told
         * apart in onActivityResult.
         */
        private const val REQUEST_CODE_INTRO = 4711
    }
}
