package de.meltato.simplecurrency.app.ui.settings.view

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button

import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.yalantis.ucrop.UCrop

import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.mvp.DisposableInjectablePresenterFragment
import de.meltato.simplecurrency.app.ui.settings.DaggerSettingsComponent
import de.meltato.simplecurrency.app.ui.settings.SettingsModule
import de.meltato.simplecurrency.app.ui.settings.presenter.Presenter
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeDialog
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeFeature
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeListener
import de.meltato.simplecurrency.app.util.display.DisplayUtil
import de.meltato.simplecurrency.app.util.file.FileUtil
import de.meltato.simplecurrency.app.util.extensions.IntentUtil

import javax.inject.Inject

import timber.log.Timber

/**
 * Fragment to implement [SettingsView].
 */
class SettingsFragment : DisposableInjectablePresenterFragment(), SettingsView {

    /**
     * Request codes and factory for this fragment.
     */
    companion object {

        /** Request code for picking an image from the gallery. */
        private const val GALLERY_REQUEST_CODE = 1307

        /** Request code for the read external storage permission. */
        private const val READ_EXTERNAL_PERMISSION_REQUEST = 1407

        /**
         * Creates a new [SettingsFragment].
         *
         * @return the fragment instance
         */
        fun newInstance(): SettingsFragment = SettingsFragment()
    }

    @Inject
    override lateinit var presenter: Presenter

    @Inject
    lateinit var displayUtil: DisplayUtil

    @Inject
    lateinit var fileUtil: FileUtil

    /**
     * Set only by the touch listener and cleared on the next selection, so only a selection that
     * follows a touch reaches presenter.onBackgroundSelected.
     */
    private var backgroundSpinnerTouched: Boolean = false

    override fun injectDependencies(appComponent: AppComponent) {

        // Both values are read once into locals, because BillingModule needs both. If either is
        // null, injection is skipped and reading the lateinit fields later throws
        // UninitializedPropertyAccessException.
        val (context, activity) = context to activity

        if (context != null && activity != null) {
            DaggerSettingsComponent.builder()
                    .setAppComponent(appComponent)
                    .setSettingsModule(SettingsModule(this))
                    .setConfigModule(BillingModule(context, activity))
                    .build()
                    .inject(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // grantResults is empty when the request is interrupted. Only index 0 is checked, since
        // exactly one permission is requested. If it is denied, nothing happens.
        if (requestCode == READ_EXTERNAL_PERMISSION_REQUEST &&
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openExternalGallery()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results that arrive while no context is attached are dropped without any logging.
        context?.let {
            if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST_CODE) {
                val uri = data?.data
                if (uri != null) {
                    presenter.onImageSelected(uri)
                } else {
                    Timber.e("Failed to get file from data. Report this issue")
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                Timber.d("Received file from ucrop")
                presenter.onBackgroundImageSaved()
            } else if (resultCode == UCrop.RESULT_ERROR) {
                data?.let {
                    Timber.d(UCrop.getError(it))
                    showFailedToSaveFileError()
                }
            } else {
                Timber.e("Error on receiving result for request code $requestCode")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.introButton)
                .setOnClickListener {
                    presenter.onIntroVideoClicked()
                }

        requireView().findViewById<Button>(R.id.tutorialButton)
                .setOnClickListener {
                    presenter.onTutorialVideoClicked()
                }

        // There is no touch guard here, so every selection change is forwarded, including ones set
        // by updateUpdateFrequencySelection. The network and decimal spinners below work the same
        // way.
        requireView().findViewById<AppCompatSpinner>(R.id.frequencySpinner).apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    presenter.onUpdateFrequencySelected(position)
                }
            }
        }

        requireView().findViewById<AppCompatSpinner>(R.id.networkSpinner).apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    presenter.onUpdateNetworkSelected(position)
                }
            }
        }

        requireView().findViewById<SCSpinner>(R.id.decimalSpinner).apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    presenter.onDecimalPointsSelected(position)
                }
            }
        }

        requireView().findViewById<SCSpinner>(R.id.backgroundSpinner).apply {
            context.let {
                val adapter = SCSpinnerAdapter(it, R.layout.custom_spinner_adapter,
                        resources.getStringArray(R.array.background_entries))
                setAdapter(adapter)
            }
            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // dropdown. The flag only records that the user touched it.
            this.setOnTouchListener { _, _ ->
                backgroundSpinnerTouched = true
                return@setOnTouchListener false
            }
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                // Spinners also report selections made in code and on first layout. The flag is
                // what keeps those from overwriting the stored background.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Only react to selections made by the user, not to programmatic ones
                    if (!backgroundSpinnerTouched) {
                        return
                    }
                    // Resetting here means a later setSelection from updateBackgroundSelection or
                    // setSelectedSpinner is not passed on as a user choice.
                    backgroundSpinnerTouched = false
                    presenter.onBackgroundSelected(position)
                }
            }
        }
    }

    /**
     * Opens a Youtube video to introduce the app.
     */
    override fun showIntroVideo(introVideoId: String) {

        // Android system looks for installed intent handlers. Might be the Youtube app or the browser
        // We try to open the Youtube app, if no handler is found, try to open the browser manually
        try {
            // A null context starts nothing. Only ActivityNotFoundException falls back to the web
            // intent, and a failure there propagates.
            context?.startActivity(IntentUtil.createYoutubeAppIntent(introVideoId))
        } catch (e: ActivityNotFoundException) {
            context?.startActivity(IntentUtil.createYoutubeWebIntent(introVideoId))
        }
    }

    /**
     * Opens a Youtube video to show the app tutorial.
     */
    override fun showTutorialVideo(tutorialVideoId: String) {

        // Android system looks for installed intent handlers. Might be the Youtube app or the browser
        // We try to open the Youtube app, if no handler is found, try to open the browser manually
        try {
            // Same fallback as showIntroVideo. Only a missing handler for the app intent falls
            // back to the web intent.
            context?.startActivity(IntentUtil.createYoutubeAppIntent(tutorialVideoId))
        } catch (e: ActivityNotFoundException) {
            context?.startActivity(IntentUtil.createYoutubeWebIntent(tutorialVideoId))
        }
    }

    /**
     * Updates the selection in the ui to match the actual setting
     */
    override fun updateUpdateFrequencySelection(position: Int) {
        requireView().findViewById<AppCompatSpinner>(R.id.frequencySpinner).setSelection(position)
    }

    /**
     * Updates the selection in the ui to match the actual setting
     */
    override fun updateUpdateNetworkSelection(position: Int) {
        requireView().findViewById<AppCompatSpinner>(R.id.networkSpinner).setSelection(position)
    }

    /**
     * Updates the selection in the ui to match the actual setting
     */
    override fun updateBackgroundSelection(position: Int) {
        // A touch that selected nothing (a dismissed dropdown) must not make this a user choice.
        backgroundSpinnerTouched = false
        requireView().findViewById<SCSpinner>(R.id.backgroundSpinner).setSelection(position)
    }

    /**
     * Updates the selection in the ui to match the actual setting
     */
    override fun updateDecimalPointsSelection(position: Int) {
        requireView().findViewById<SCSpinner>(R.id.decimalSpinner).setSelection(position)
    }

    /**
     * Opens the external gallery for choosing an image for the background
     */
    override fun openGallery() {
        context?.let {
            // Check if we have permission to read external storage
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The gallery is then opened from onRequestPermissionsResult once access is
                // granted.
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), READ_EXTERNAL_PERMISSION_REQUEST)
            } else {
                openExternalGallery()
            }
        }
    }

    /**
     * This swaps in a plain ArrayAdapter with the same entries. The touch and selection listeners
     * set in onViewCreated stay attached.
     */
    override fun hideProVersion() {
        context?.let {
            requireView().findViewById<SCSpinner>(R.id.backgroundSpinner).let { spinner ->
                spinner.adapter = ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item,
                        resources.getStringArray(R.array.background_entries))
            }
        }
    }

    /**
     * This returns the bare ACTION_GET_CONTENT intent, not the chooser that is actually started.
     */
    private fun openExternalGallery(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        // The picked image comes back in onActivityResult under GALLERY_REQUEST_CODE.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image_app_title)),
                GALLERY_REQUEST_CODE)
        return intent
    }

    override fun showFailedToSaveFileError() {
        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.settingsContainer),
                getString(R.string.failed_to_save_image), Snackbar.LENGTH_LONG).show()
    }

    override fun showImageEditor(uri: Uri) {
        context?.let {
            val displayMetrics = DisplayMetrics()
            // If activity is null, displayMetrics keeps its default values.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val displayRatio = displayUtil.calculateAspectRatio(displayMetrics.widthPixels,
                    displayMetrics.heightPixels)
            // The crop is capped at the screen size in pixels (a 1080×1920 screen gives at most
            // 1080×1920) and locked to the ratio from displayUtil. Starting it from this fragment
            // routes the result to its onActivityResult with UCrop.REQUEST_CROP.
            UCrop.of(uri, Uri.fromFile(fileUtil.createImageFile()))
                    .withMaxResultSize(displayMetrics.widthPixels, displayMetrics.heightPixels)
                    .withAspectRatio(displayRatio.widthRatio, displayRatio.heightRatio)
                    .getIntent(it).let { intent -> startActivityForResult(intent, UCrop.REQUEST_CROP) }
        }
    }

    override fun showUpgradeHintForCustomBackground() {
        context?.let {
            // Upgrade and cancel both report onUpgradeHintClosed. Only the video choice differs.
            UpgradeDialog(it).show(UpgradeFeature.FEATURE_BACKGROUND_IMAGE, object : UpgradeListener {
                override fun onUpgradeSelected() {
                    presenter.onUpgradeHintClosed()
                }

                override fun onLearnMore() {
                    presenter.onWatchVideoClicked()
                }

                override fun onRestorePurchase() {
                    presenter.onUpgradeHintClosed()
                }
            })
        }
    }

    override fun setSelectedSpinner(position: Int) {
        // The second argument turns off animation. Because no touch preceded this call, the
        // listener ignores the resulting selection.
        requireView().findViewById<SCSpinner>(R.id.backgroundSpinner).setSelection(position, false)
    }
}
