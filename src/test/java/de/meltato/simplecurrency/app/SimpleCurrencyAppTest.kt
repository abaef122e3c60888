/*
 * Checks that the app's dependency graph is ready at start: the server API is provided, the DAO
 * comes back as the same instance on repeated calls, and crash reporting is on with default
 * settings.
 */
package de.meltato.simplecurrency.app

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SimpleCurrencyAppTest : ServerTest() {

    @Test
    fun startBuildsTheGraphAndInjectsTheApp() {
        assertNotNull(app.appComponent.serverApi())
        assertSame(app.appComponent.currencyDataDao(), app.appComponent.currencyDataDao())
        assertTrue(app.settingsPreferences.isCrashlyticsEnabled())
    }
}
