/*
 * Operations the info presenter asks of its screen, implemented by InfoFragment.
 */
package de.meltato.simplecurrency.app.ui.info.view

interface InfoView {
    fun showLastUpdate(updatedAt: Long)
    fun showUpgradePage()
    fun openPlayStore()
    fun showShare()
    fun showContact()
    fun showPrivacy()
}
