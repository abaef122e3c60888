/*
 * Supplies a BillingHelper tied to one activity; the module is constructed with that activity and
 * a context rather than getting them from the graph.
 */
package de.meltato.simplecurrency.app.di.module

import android.content.Context
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import de.meltato.simplecurrency.app.network.billing.BillingHelper
import de.meltato.simplecurrency.app.network.billing.BillingHelperImpl
import de.meltato.simplecurrency.app.tracking.Tracker
import de.meltato.simplecurrency.app.util.pref.BillingPreferences

@Module
class BillingModule(
    private val context: Context,
    private val activity: FragmentActivity
) {

    /**
     * Unscoped, so each injection creates a new BillingHelperImpl; only BillingPreferences and
     * Tracker come from the graph.
     */
    @Provides
    fun provideBillingHelper(
        billingPreferences: BillingPreferences,
        tracker: Tracker
    ): BillingHelper = BillingHelperImpl(context, activity, billingPreferences, tracker)
}
