/*
 * Shows an AlertDialog for one UpgradeFeatures entry and reports exactly one of the three
 * UpgradeHintListener outcomes.
 */
package de.meltato.simplecurrency.app.ui.upgrade.view

import android.content.Context
import androidx.appcompat.app.AlertDialog
import de.meltato.simplecurrency.app.R

/**
 * Hints at a limit of the free version; closing it, upgrading or dismissing it is reported.
 */
class UpgradeHintDialog(private val context: Context) {
    fun show(upgradeFeature: UpgradeFeatures, callback: UpgradeHintListener): AlertDialog {
        // Set by either button before the dialog closes. AlertDialog buttons also dismiss the
        // dialog, so without this flag a Close tap would report both onCloseClicked and
        // onDismissed. A back press or an outside tap leaves it false and gives onDismissed.
        var answered = false
        return AlertDialog.Builder(context)
            .setTitle(upgradeFeature.title)
            .setMessage(upgradeFeature.message)
            .setPositiveButton(R.string.upgrade_button) { _, _ -> answered = true; callback.onUpgradeClicked() }
            .setNegativeButton(R.string.close) { _, _ -> answered = true; callback.onCloseClicked() }
            .setOnDismissListener { if (!answered) callback.onDismissed() }
            .show()
    }
}
