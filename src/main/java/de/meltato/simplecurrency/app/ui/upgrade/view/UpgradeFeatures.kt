/*
 * Resource pairs for UpgradeHintDialog, kept apart from UpgradeFeature; it has one constant, the
 * item limit.
 */
package de.meltato.simplecurrency.app.ui.upgrade.view

import de.meltato.simplecurrency.app.R

/** The limits of the free version that [UpgradeHintDialog] explains. */
enum class UpgradeFeatures(val title: Int, val message: Int) {
    FEATURE_ITEM_LIMIT(R.string.upgrade_feature_item_limit_title, R.string.upgrade_feature_item_limit_text)
}
