/*
 * Drives the settings screen. onResume pushes each stored value into the view and then queries the
 * purchases, and that result sets the premium flag used by the background choice. Spinner
 * callbacks compare the position with the stored value and only track and store on a change. A
 * custom background goes to the gallery, then onImageSelected opens the editor, then
 * onBackgroundImageSaved stores position 2. Without premium the spinner is set back and the
 * upgrade hint appears, and closing the hint runs the purchase query again.
 */
package de.meltato.simplecurrency.app.ui.settings.presenter

import android.net.Uri
import de.meltato.simplecurrency.app.network.billing.BillingHelper
import de.meltato.simplecurrency.app.network.billing.InAppProducts
import de.meltato.simplecurrency.app.network.billing.unlocks
import de.meltato.simplecurrency.app.ui.settings.SettingsTracking
import de.meltato.simplecurrency.app.ui.settings.factory.Interactor
import de.meltato.simplecurrency.app.ui.settings.view.SettingsView
import de.meltato.simplecurrency.app.util.extensions.observeOnMainThread
import timber.log.Timber

/**
 * Each spinner shows its stored setting; a choice is stored. The own background image (position
 * 2) comes with package 3 or all features and goes through the gallery and the image editor.
 */
class SettingsPresenter(
    private val view: SettingsView,
    private val interactor: Interactor,
    private val billingHelper: BillingHelper,
    private val tracking: SettingsTracking
) : Presenter() {

    /**
     * False until the purchase query answers, so a background choice made before then is treated
     * as non-premium; a failed query leaves the flag as it was.
     */
    private var premium = false

    override fun onResume() {
        tracking.trackView()
        view.updateUpdateFrequencySelection(interactor.getUpdateFrequency())
        view.updateUpdateNetworkSelection(interactor.getUpdateNetwork())
        view.updateDecimalPointsSelection(interactor.getDecimalPoints())
        view.updateBackgroundSelection(interactor.getBackground())
        fetchPurchasedProducts()
    }

    private fun fetchPurchasedProducts() {
        // The result is observed on the main thread before it touches the view, and errors are
        // only logged. The subscription joins the presenter's composite like the others.
        billingHelper.fetchPurchasedProducts().observeOnMainThread().subscribe({ products ->
            premium = products.unlocks(InAppProducts.PACKAGE_3)
            if (premium) view.hideProVersion()
        }, { Timber.w(it) }).addToComposite()
    }

    override fun onUpdateFrequencySelected(position: Int) {
        // Example: with 1 stored and position 1 reported, the method returns at once, so neither
        // tracking nor the job reschedule in setUpdateFrequency runs.
        if (position == interactor.getUpdateFrequency()) return
        tracking.trackSetting("Update frequency", position)
        interactor.setUpdateFrequency(position)
    }

    override fun onUpdateNetworkSelected(position: Int) {
        if (position == interactor.getUpdateNetwork()) return
        tracking.trackSetting("Update network", position)
        interactor.setUpdateNetwork(position)
    }

    override fun onDecimalPointsSelected(position: Int) {
        if (position == interactor.getDecimalPoints()) return
        tracking.trackSetting("Decimal points", position)
        interactor.setDecimalPoints(position)
    }

    override fun onBackgroundSelected(position: Int) {
        // Unlike the other spinners there is no equal-position check, so choosing position 2 again
        // reaches the gallery again. The choice is tracked even when it is then refused.
        tracking.trackSetting("Background", position)
        when {
            // Positions other than 2 are stored at once. Position 2 is stored only after the
            // edited image is saved, in onBackgroundImageSaved.
            position != CUSTOM_BACKGROUND -> interactor.setBackground(position)
            premium -> view.openGallery()
            else -> {
                // Resets the spinner to the stored position so it doesn't keep showing the locked
                // choice. Example: with 0 stored, a non-premium user who picks 2 sees the spinner
                // return to 0 and the hint open.
                view.setSelectedSpinner(interactor.getBackground())
                view.showUpgradeHintForCustomBackground()
            }
        }
    }

    override fun onImageSelected(uri: Uri) = view.showImageEditor(uri)

    /**
     * Called once the edited image is saved; this is the only path that stores position 2.
     */
    override fun onBackgroundImageSaved() = interactor.setBackground(CUSTOM_BACKGROUND)

    override fun onIntroVideoClicked() = view.showIntroVideo(interactor.getIntroVideoId())

    override fun onTutorialVideoClicked() = view.showTutorialVideo(interactor.getTutorialVideoId())

    override fun onWatchVideoClicked() = onTutorialVideoClicked()

    /** Upgrade or restore: the owned purchases are read again. */
    override fun onUpgradeHintClosed() {
        tracking.trackSetting("Upgrade hint closed", CUSTOM_BACKGROUND)
        fetchPurchasedProducts()
    }

    companion object {
        /**
         * Position of the own-image choice in the background spinner, shared by
         * onBackgroundSelected, onBackgroundImageSaved and the hint tracking.
         */
        private const val CUSTOM_BACKGROUND = 2
    }
}
