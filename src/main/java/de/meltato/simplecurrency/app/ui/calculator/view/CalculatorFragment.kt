/*
 * Shows the currency calculator screen and relays every listener callback it registers to an
 * injected CalculatorPresenterHolder, which in turn drives the screen through the CalculatorView
 * methods. In onViewCreated the fragment wires its custom KeyboardView, the currency RecyclerView
 * with swipe and drag support, and four toolbar image buttons. The presenter then calls back to
 * refresh the list, show or hide the loading, error and empty-state views, and open other
 * activities. Dagger injection needs both a context and an activity. The country picker's answer
 * comes back through onActivityResult under COUNTRY_SELECTION_REQUEST_CODE.
 */
package de.meltato.simplecurrency.app.ui.calculator.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.log.AppLogger
import com.google.android.material.snackbar.Snackbar
import de.meltato.simplecurrency.app.AppResources
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.di.module.BillingModule
import de.meltato.simplecurrency.app.mvp.DisposableInjectablePresenterFragment
import de.meltato.simplecurrency.app.ui.calculator.CalculatorModule
import de.meltato.simplecurrency.app.ui.calculator.DaggerCalculatorComponent
import de.meltato.simplecurrency.app.ui.calculator.model.ExchangeData
import de.meltato.simplecurrency.app.ui.calculator.presenter.CalculatorPresenterHolder
import de.meltato.simplecurrency.app.ui.calculator.view.adapter.CurrencyItemListener
import de.meltato.simplecurrency.app.ui.calculator.view.adapter.CurrencyItemView
import de.meltato.simplecurrency.app.ui.calculator.view.adapter.CurrencyItemsAdapter
import de.meltato.simplecurrency.app.ui.calculator.view.adapter.SwipeAndDragAdapter
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListActivity
import de.meltato.simplecurrency.app.ui.detail.view.DetailActivity
import de.meltato.simplecurrency.app.ui.info.view.InfoActivity
import de.meltato.simplecurrency.app.ui.main.view.SimpleCurrencyActivity
import de.meltato.simplecurrency.app.ui.settings.view.SettingsActivity
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeActivity
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeFeatures
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeHintDialog
import de.meltato.simplecurrency.app.ui.upgrade.view.UpgradeHintListener
import de.meltato.simplecurrency.app.util.extensions.setGone
import de.meltato.simplecurrency.app.util.extensions.setVisible
import javax.inject.Inject

class CalculatorFragment : DisposableInjectablePresenterFragment(), CalculatorView {

    @Inject
    override lateinit var presenter: CalculatorPresenterHolder

    /**
     * Built on first access, which happens in initAdapter during onViewCreated. The anonymous
     * listener passes each row event (value edits, reordering, currency choice, swipe, click)
     * unchanged to the presenter. Stable ids are turned off, so RecyclerView matches items by
     * position rather than by id.
     */
    private val currencyAdapter: CurrencyItemsAdapter by lazy {
        CurrencyItemsAdapter(object : CurrencyItemListener {
            override fun onItemValueChanged(userCurrencyItem: UserCurrencyItem, value: Double) {
                presenter.onItemValueChanged(userCurrencyItem, value)
            }

            override fun onItemsMoved(userCurrencyItems: MutableList<UserCurrencyItem>) {
                presenter.onItemsMoved(userCurrencyItems)
            }

            override fun onCurrencySelected(iso: String) {
                presenter.onCurrencySelected(iso)
            }

            override fun onItemSwiped(userCurrencyItem: UserCurrencyItem, position: Int) {
                presenter.onItemSwiped(userCurrencyItem, position)
            }

            override fun onItemClicked(userCurrencyItem: UserCurrencyItem) {
                presenter.onItemClicked(userCurrencyItem)
            }
        }).apply {
            setHasStableIds(false)
        }
    }

    /**
     * Kept so onPause can dismiss the intro dialog. It stays null until showItemDemoDialog runs.
     */
    private var demoDialog: IntroDialog? = null

    /**
     * Injection runs only when both context and activity are non-null. If either is null, the
     * lateinit presenter stays unset and the first access to it throws
     * UninitializedPropertyAccessException.
     */
    override fun injectDependencies(appComponent: AppComponent) {
        val context = this.context
        val activity = this.activity
        if (context != null && activity != null) {
            DaggerCalculatorComponent
                .builder()
                .appComponent(appComponent)
                .calculatorModule(CalculatorModule(this))
                .billingModule(BillingModule(context, activity))
                .build()
                .inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_calculator, container, false)
    }

    /**
     * The soft-input mode is set here, once the host activity exists, so that activity?.window is
     * available.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setSoftInputAdjustResize()
    }

    /**
     * The keyboard and adapter are set up before the button listeners. All lookups use
     * requireView(), which is valid because onCreateView has already returned the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initKeyboard()
        initAdapter()

        requireView()
            .findViewById<ImageView>(AppResources.ViewIds.addCountryButton)
            .setOnClickListener { presenter.onAddCountryClicked() }

        requireView()
            .findViewById<ImageView>(AppResources.ViewIds.donateButton)
            .setOnClickListener { presenter.onDonateClicked() }

        requireView()
            .findViewById<ImageView>(AppResources.ViewIds.settingsButton)
            .setOnClickListener { presenter.onSettingsClicked() }

        requireView()
            .findViewById<ImageView>(AppResources.ViewIds.infoButton)
            .setOnClickListener { presenter.onInfoClicked() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled picker, is logged and ignored
        // before the request code is even checked.
        if (resultCode != Activity.RESULT_OK) {
            AppLogger.warn("Result code is not ok.")
            return
        }

        when (requestCode) {
            COUNTRY_SELECTION_REQUEST_CODE -> {
                // If the intent has no "SELECTED_COUNTRY" extra, or data is null, the safe calls
                // end the chain and the presenter is not notified.
                data?.getParcelableExtra<Country>("SELECTED_COUNTRY")?.let { country ->
                    presenter.onCountrySelected(country)
                }
            }
            else -> AppLogger.warn("Unknown request code $requestCode")
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the intro dialog when the fragment pauses, so it is not left showing over another
        // screen.
        demoDialog?.dismiss()
    }

    private fun initKeyboard() {
        requireView()
            .findViewById<KeyboardView>(AppResources.ViewIds.keyboardView)
            .setOnNumberChangeListener(object : NumberChangeListener {
                override fun onCalculationTypeSelected(calculationType: String) {
                    presenter.onCalculationTypeSelected(calculationType)
                }

                override fun onCalculate() {
                    presenter.onCalculate()
                }

                override fun onNumberChanged(number: String) {
                    presenter.onNumberChanged(number)
                }
            })
    }

    /**
     * Each navigation method silently does nothing while the fragment is detached and context is
     * null.
     */
    override fun showDetailPage(userCurrencyItem: UserCurrencyItem) {
        val context = this.context
        if (context != null) {
            startActivity(DetailActivity.newIntent(context, userCurrencyItem))
        }
    }

    override fun showDonationPage() {
        val context = this.context
        if (context != null) {
            startActivity(UpgradeActivity.newIntent(context))
        }
    }

    override fun showSettingsPage() {
        val context = this.context
        if (context != null) {
            startActivity(SettingsActivity.newIntent(context))
        }
    }

    override fun showInfoPage() {
        val context = this.context
        if (context != null) {
            startActivity(InfoActivity.newIntent(context))
        }
    }

    /**
     * The NewApi warning is suppressed because the scene-transition call runs only behind the
     * SDK_INT >= LOLLIPOP check below.
     */
    @SuppressLint("NewApi")
    override fun showCountrySelectionPage() {
        val context = this.context
        if (context != null) {
            val intent = CountryListActivity.newIntent(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The host activity must be a SimpleCurrencyActivity, because the context is cast
                // to it here. On older SDKs the picker starts without transition options.
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    context as SimpleCurrencyActivity
                )
                startActivityForResult(intent, COUNTRY_SELECTION_REQUEST_CODE, options.toBundle())
            } else {
                startActivityForResult(intent, COUNTRY_SELECTION_REQUEST_CODE)
            }
        }
    }

    override fun updateUserCurrencyItems(exchangeData: ExchangeData) {
        currencyAdapter.updateExchangeData(exchangeData)
    }

    override fun showLoadingIndicator() {
        requireView()
            .findViewById<ProgressBar>(AppResources.ViewIds.progressBar)
            .setGone(false)
    }

    override fun hideLoadingIndicator() {
        requireView()
            .findViewById<ProgressBar>(AppResources.ViewIds.progressBar)
            .setGone(true)
    }

    override fun showFullscreenError() {
        requireView()
            .findViewById<FrameLayout>(AppResources.ViewIds.errorView)
            .setVisible(true)

        // The reload listener is attached each time the error is shown. A repeated call simply
        // replaces the previous listener.
        requireView()
            .findViewById<Button>(AppResources.ViewIds.reloadButton)
            .setOnClickListener { presenter.onReloadClicked() }
    }

    override fun hideError() {
        requireView()
            .findViewById<FrameLayout>(AppResources.ViewIds.errorView)
            .setGone(true)
    }

    /**
     * First the adapter is updated, then the same number is written directly into each row
     * currently attached to the RecyclerView.
     */
    override fun updateInputValues(number: String) {
        currencyAdapter.updateInputValue(number)

        getBindableCurrencyItemHolders().forEach { holder ->
            (holder.itemView as CurrencyItemView).updateInputValue(number)
        }
    }

    /**
     * Only rows currently attached to the RecyclerView shake. Rows scrolled off screen are not
     * affected.
     */
    override fun showInputError() {
        getBindableCurrencyItemHolders().forEach { holder ->
            (holder.itemView as CurrencyItemView).shakeNumbers()
        }
    }

    /**
     * The snackbar shows one fixed string and is anchored to the wrapper layout, whatever the iso
     * value is.
     */
    override fun showCurrencyError(iso: String) {
        Snackbar
            .make(
                requireView().findViewById<ConstraintLayout>(AppResources.ViewIds.wrapper),
                getString(R.string.calculator_error),
                Snackbar.LENGTH_LONG
            )
            .show()
    }

    override fun resetKeyboard() {
        requireView()
            .findViewById<KeyboardView>(AppResources.ViewIds.keyboardView)
            .reset()
    }

    /**
     * Assumes the host activity is a SimpleCurrencyActivity. Any other host throws
     * ClassCastException here.
     */
    override fun backgroundChanged() {
        (activity as SimpleCurrencyActivity).onBackgroundChanged()
    }

    override fun showUpgradeHintForFeatureItemLimit() {
        val context = this.context
        if (context != null) {
            // Tapping close and dismissing the dialog both report onUpgradeHintClosed, so the
            // presenter treats them the same way.
            UpgradeHintDialog(context).show(UpgradeFeatures.FEATURE_ITEM_LIMIT, object : UpgradeHintListener {
                override fun onCloseClicked() {
                    presenter.onUpgradeHintClosed()
                }

                override fun onUpgradeClicked() {
                    presenter.onUpgradeClicked()
                }

                override fun onDismissed() {
                    presenter.onUpgradeHintClosed()
                }
            })
        }
    }

    override fun hideNoItemsInfo() {
        requireView()
            .findViewById<Group>(AppResources.ViewIds.noItemsGroup)
            .visibility = View.GONE
    }

    override fun showNoItemsInfo() {
        requireView()
            .findViewById<Group>(AppResources.ViewIds.noItemsGroup)
            .visibility = View.VISIBLE
    }

    override fun showItemDemoDialog() {
        // Each call creates a new dialog and overwrites the field. onPause then dismisses only the
        // most recent one.
        demoDialog = IntroDialog.newInstance()
        demoDialog?.show(requireFragmentManager(), "DemoDialogTag")
    }

    private fun initAdapter() {
        // The layout manager must be set before the RecyclerView can lay out rows. The touch
        // helper is attached before the adapter; both refer to the same currencyAdapter instance.
        val recyclerView = requireView().findViewById<RecyclerView>(AppResources.ViewIds.currencyItemRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // Swipe and drag gestures are delegated to the currency adapter
        val swipeAndDragAdapter = SwipeAndDragAdapter(currencyAdapter)
        ItemTouchHelper(swipeAndDragAdapter).attachToRecyclerView(recyclerView)

        recyclerView.adapter = currencyAdapter
    }

    /**
     * Collects the view holders of the attached child views only, not of every adapter item, and
     * keeps just CurrencyItemHolder instances. For example, 4 children where one holder is of
     * another type yield 3 holders. Each holder's itemView is then cast to CurrencyItemView by the
     * callers.
     */
    private fun getBindableCurrencyItemHolders() = requireView()
        .findViewById<RecyclerView>(AppResources.ViewIds.currencyItemRecyclerView).run {
            (0 until childCount).map { getChildViewHolder(getChildAt(it)) }
        }
        .filterIsInstance<CurrencyItemsAdapter.CurrencyItemHolder>()

    /**
     * Tells the window to keep the system soft keyboard hidden while the fragment's own
     * KeyboardView handles number input.
     */
    private fun setSoftInputAdjustResize() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    companion object {
        /**
         * Used both when starting CountryListActivity and when matching its answer in
         * onActivityResult, so the two places must keep the same value.
         */
        const val COUNTRY_SELECTION_REQUEST_CODE = 4812

        /**
         * Creates a fragment with no arguments. All state arrives later through injection and the
         * presenter.
         */
        fun newInstance() = CalculatorFragment()
    }
}
