/*
 * Displays the info screen and carries out the navigation that the presenter requests.
 * injectDependencies builds a DaggerInfoComponent around an InfoModule that holds this fragment,
 * then injects the presenter field. onViewCreated wires each row's click to the matching presenter
 * callback and shows the app's version name. The presenter calls back into showLastUpdate and the
 * show and open methods, and each of those starts an activity.
 */
package de.meltato.simplecurrency.app.ui.info.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.meltato.simplecurrency.app.AppResources.ViewIds
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.mvp.DisposableInjectablePresenterFragment
import de.meltato.simplecurrency.app.ui.info.DaggerInfoComponent
import de.meltato.simplecurrency.app.ui.info.InfoModule
import de.meltato.simplecurrency.app.ui.info.presenter.Presenter
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeActivity
import de.meltato.simplecurrency.app.util.extensions.IntentUtil
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

class InfoFragment : DisposableInjectablePresenterFragment(), InfoView {

    /**
     * Reading this before injectDependencies has run throws UninitializedPropertyAccessException,
     * so injection must come before any click or presenter call.
     */
    @Inject
    override lateinit var presenter: Presenter

    companion object {
        fun newInstance() = InfoFragment()
    }

    /**
     * Passes this fragment to InfoModule; the component's inject call then fills the presenter
     * field.
     */
    override fun injectDependencies(appComponent: AppComponent) {
        DaggerInfoComponent.builder()
            .setAppComponent(appComponent)
            .setInfoModule(InfoModule(this))
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(ViewIds.premiumContainer).setOnClickListener { presenter.onPremiumClicked() }
        view.findViewById<View>(ViewIds.rateContainer).setOnClickListener { presenter.onRateClicked() }
        view.findViewById<View>(ViewIds.shareContainer).setOnClickListener { presenter.onShareClicked() }
        view.findViewById<View>(ViewIds.contactContainer).setOnClickListener { presenter.onContactClicked() }
        view.findViewById<View>(ViewIds.privacyContainer).setOnClickListener { presenter.onPrivacyClicked() }
        // Read from the package manager each time the view is created.
        view.findViewById<TextView>(ViewIds.versionNumberView).text =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }

    /**
     * Uses the device's default locale and time zone, with a medium date style and a short time
     * style; requireView throws IllegalStateException if a result arrives while the fragment has
     * no view.
     */
    override fun showLastUpdate(updatedAt: Long) {
        requireView().findViewById<TextView>(ViewIds.updateDateTextView).text =
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(updatedAt))
    }

    override fun showUpgradePage() = startActivity(UpgradeActivity.newIntent(requireContext()))

    /**
     * The store address comes from a string resource; if no app handles ACTION_VIEW, startActivity
     * throws ActivityNotFoundException.
     */
    override fun openPlayStore() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstore_url))))

    /**
     * Shares plain text built from share_text, with the store URL as its format argument, and
     * always goes through a chooser titled share_chooser.
     */
    override fun showShare() = startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text, getString(R.string.playstore_url)))
    }, getString(R.string.share_chooser)))

    override fun showContact() = startActivity(IntentUtil.createEmailIntent(requireContext(), "", false))

    /**
     * Opens the privacy URL inside the app's own WebviewActivity.
     */
    override fun showPrivacy() = startActivity(WebviewActivity.newIntent(requireContext(), getString(R.string.privacy_url)))
}
