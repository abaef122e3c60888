/*
 * String resources for UpgradeDialog: each constant pairs a title and a message resource id, which
 * the dialog reads as title and message when it is built.
 */
package de.meltato.simplecurrency.app.ui.upgrade.view

import de.meltato.simplecurrency.app.R

/** The features that a package unlocks, with the dialog's title and text for each. */
enum class UpgradeFeature(val title: Int, val message: Int) {
    FEATURE_HISTORY(R.string.upgrade_feature_history_title, R.string.upgrade_feature_history_text),
    FEATURE_CUSTOM_RATES(R.string.upgrade_feature_custom_rates_title, R.string.upgrade_feature_custom_rates_text),
    FEATURE_BACKGROUND_IMAGE(R.string.upgrade_feature_background_title, R.string.upgrade_feature_background_text)
}
