/*
 * Opens the detail screen for a single UserCurrencyItem passed as a parcelable intent extra.
 * Callers build the intent with newIntent, which is the only code that uses the extra's private
 * key. onCreate sets the container layout and adds a slide enter transition on Android 5.0 or
 * later. It then hands the item to a new DetailFragment.
 */
package de.meltato.simplecurrency.app.ui.detail.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import androidx.appcompat.app.AppCompatActivity
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.util.extensions.replaceFragment

class DetailActivity : AppCompatActivity() {
    /**
     * Evaluated lazily on first access in onCreate, so an intent without the extra makes the
     * activity fail at start with IllegalArgumentException.
     */
    private val currencyItem: UserCurrencyItem by lazy {
        intent.getParcelableExtra(EXTRA_CURRENCY_ITEM)
                ?: throw IllegalArgumentException("Bundle parameter was missing!")
    }

    companion object {
        /**
         * Constant which represents the key of the extra for passing the [UserCurrencyItem] to the [DetailActivity].
         */
        private const val EXTRA_CURRENCY_ITEM = "EXTRA_CURRENCY_ITEM"

        fun newIntent(context: Context, userCurrencyItem: UserCurrencyItem): Intent {
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra(EXTRA_CURRENCY_ITEM, userCurrencyItem)
            return intent
        }
    }

    /**
     * The content view is set before the fragment is placed, so the container layout exists when
     * the fragment goes in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window transitions need Android 5.0 or later.
            setupWindowAnimations()
        }

        // Show the DetailFragment for the passed currency item.
        replaceFragment(DetailFragment.newInstance(currencyItem))
    }

    /**
     * Slide up transition.
     */
    private fun setupWindowAnimations() {
        // Slide defaults to the bottom edge. Excluding the status bar and navigation bar
        // backgrounds keeps the system bars from sliding with the content, and the animation lasts
        // 300 milliseconds.
        val slide = Slide().apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
            duration = 300
        }
        // Only the enter transition is set here.
        window.enterTransition = slide
    }
}
