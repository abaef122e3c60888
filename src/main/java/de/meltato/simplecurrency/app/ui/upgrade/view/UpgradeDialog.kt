/*
 * Builds and shows an AlertDialog for one UpgradeFeature and returns the shown dialog. Its three
 * buttons map to the three UpgradeListener callbacks.
 */
package de.meltato.simplecurrency.app.ui.upgrade.view

import android.content.Context
import androidx.appcompat.app.AlertDialog
import de.meltato.simplecurrency.app.R

/**
 * Tells the user that a feature needs an upgrade and reports the chosen button; upgrade opens the
 * upgrade screen.
 */
class UpgradeDialog(private val context: Context) {
    fun show(upgradeFeature: UpgradeFeature, callback: UpgradeListener): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(upgradeFeature.title)
            .setMessage(upgradeFeature.message)
            .setPositiveButton(R.string.upgrade_button) { _, _ ->
                context.startActivity(UpgradeActivity.newIntent(context))
                callback.onUpgradeSelected()
            }
            .setNeutralButton(R.string.upgrade_learn_more) { _, _ -> callback.onLearnMore() }
            .setNegativeButton(R.string.upgrade_restore) { _, _ -> callback.onRestorePurchase() }
            .show()
}
