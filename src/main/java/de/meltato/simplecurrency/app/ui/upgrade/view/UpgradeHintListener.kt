/*
 * The three ways UpgradeHintDialog can end; it reports only one per dialog.
 */
package de.meltato.simplecurrency.app.ui.upgrade.view

interface UpgradeHintListener {
    fun onCloseClicked()
    fun onUpgradeClicked()
    fun onDismissed()
}
