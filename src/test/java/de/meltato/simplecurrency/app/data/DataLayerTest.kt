/*
 * Exercises the data layer against the shared rates server: fetching and storing rates,
 * translations, history and config, then reading them back. It also covers the user-currency use
 * case, the scheduling and running of the update job, and fallbacks to stored data when the server
 * is down. Most steps first load the translations, which store the currency rows that later reads
 * depend on. Tests that stop the server restart it in finally so the rest of the class keeps a
 * working URL.
 */
package de.meltato.simplecurrency.app.data

import com.firebase.jobdispatcher.GooglePlayDriver
import de.meltato.simplecurrency.app.ServerTest
import de.meltato.simplecurrency.app.data.config.entities.local.Changelog
import de.meltato.simplecurrency.app.data.config.entities.local.ConfigData
import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository
import de.meltato.simplecurrency.app.data.exchangehistory.GetExchangeHistoryUseCase
import de.meltato.simplecurrency.app.data.exchangehistory.entities.database.DatabaseExchangeHistoryItem
import de.meltato.simplecurrency.app.di.module.DatabaseModule
import de.meltato.simplecurrency.app.network.NetworkException
import de.meltato.simplecurrency.app.ui.main.UpdateService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DataLayerTest : ServerTest() {

    /**
     * These are getters, so each access reads the component of the app Robolectric built for the
     * current test.
     */
    private val component get() = app.appComponent

    private val dao get() = component.currencyDataDao()

    /**
     * Builds a new repository over the graph's API and DAO for each call, instead of asking the
     * graph for one.
     */
    private fun currencyRepository() = CurrencyDataRepository(component.serverApi(), component.currencyDataDao())

    @Test
    fun fetchesStoresAndReadsBackTheServersData() {
        // Loads translations first. The names and countries asserted below come from data this
        // call stores.
        component.translationDataRepository().getTranslationData().blockingLast()
        val rates = currencyRepository().getCurrencyData().blockingLast()
        assertEquals(0.92, rates.currencyItems.first { it.iso == "EUR" }.rate, 1e-9)
        // subscribeOn(Schedulers.io()) runs the DAO query off the test thread before blocking on
        // its result.
        assertEquals("Euro", dao.getByIso("EUR").subscribeOn(Schedulers.io()).blockingGet()!!.name)

        val countries = component.countryDataUseCase().execute().blockingFirst().countryItems
        // The country list must already be sorted by English name.
        assertEquals(countries.map { it.english }.sorted(), countries.map { it.english })
        assertTrue(countries.any { it.countryCode == "DE" && it.iso == "EUR" && it.german == "Deutschland" })

        // The ISO code is passed in lower case and still yields the 14 history items.
        assertEquals(14, component.exchangeHistoryUseCase().getExchangeHistoryData("eur").blockingLast().historyItems.size)
        assertEquals(1, component.configLoader().getConfigData().blockingLast().minVersion)

        // With the server down, the repository must return the same items it stored on the first
        // fetch.
        setServerUp(false)
        try {
            assertEquals(rates.currencyItems, currencyRepository().getCurrencyData().blockingLast().currencyItems)
        } finally {
            setServerUp(true)
        }
    }

    @Test
    fun addsUpdatesAndDeletesAUserCurrency() {
        component.translationDataRepository().getTranslationData().blockingLast()
        val useCase = component.userCurrencyItemUseCase()
        val germany = component.countryDataUseCase().execute().blockingFirst().countryItems.first { it.countryCode == "DE" }
        val japan = component.countryDataUseCase().execute().blockingFirst().countryItems.first { it.countryCode == "JP" }

        val euro = useCase.add(germany).blockingGet()
        val yen = useCase.add(japan).blockingGet()
        // The first currency added becomes the selected one, and later additions do not.
        assertTrue(euro.selected)
        assertFalse(yen.selected)

        yen.customRate = 150.0
        useCase.updateCustomRate(yen).blockingGet()
        // Selecting the yen clears the euro's selection, as the list of flags below shows.
        useCase.updateSelected(yen).blockingAwait()
        val stored = useCase.getAll().blockingGet()
        // getAll returns the currencies in the order they were added.
        assertEquals(listOf("EUR", "JPY"), stored.map { it.iso })
        assertEquals(150.0, stored[1].customRate!!, 0.0)
        assertEquals(listOf(false, true), stored.map { it.selected })

        useCase.delete(euro).blockingAwait()
        assertEquals(listOf("JPY"), useCase.getAll().blockingGet().map { it.iso })
    }

    @Test
    fun theUpdateJobIsScheduledAndRefreshesTheRates() {
        component.translationDataRepository().getTranslationData().blockingLast()
        // After only the translations load, the GBP row exists with updatedAt 0. The loop below
        // treats that 0 as "not yet refreshed".
        assertEquals(0L, dao.getByIso("GBP").subscribeOn(Schedulers.io()).blockingGet()!!.updatedAt)

        component.currencyService().scheduleUpdateJob()
        val job = GooglePlayDriver.getScheduledJobs()["Update-Service"]!!
        assertEquals(UpdateService::class.java, job.service)
        // No frequency is stored, so the default 4 applies, and the trigger window opens after 12
        // × 3600 = 43,200 seconds.
        assertEquals(12 * 3600, job.trigger.windowStart)

        val service = Robolectric.buildService(UpdateService::class.java).create().get()
        // true means the job keeps working in the background after onStartJob returns.
        assertTrue(service.onStartJob(job))
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms, for up to 10 s, until the GBP row has a new timestamp and the service
        // has stopped itself.
        while (dao.getByIso("GBP").subscribeOn(Schedulers.io()).blockingGet()!!.updatedAt == 0L || !shadowOf(service).isStoppedBySelf) {
            if (System.currentTimeMillis() > deadline) fail("rates were not refreshed")
            Thread.sleep(50)
        }
        assertEquals(0.79, dao.getByIso("GBP").subscribeOn(Schedulers.io()).blockingGet()!!.rate, 1e-9)

        component.currencyService().cancelUpdateJob()
        assertFalse(GooglePlayDriver.getScheduledJobs().containsKey("Update-Service"))
    }

    @Test
    fun updatesTurnedOffScheduleNothing() {
        // getScheduledJobs is static state, so it is cleared first so that only this test's
        // scheduling counts.
        GooglePlayDriver.getScheduledJobs().clear()
        // Frequency 0 means updates are off, so scheduling must add no job.
        component.settingsPreferences().setUpdateFrequency(0)
        component.currencyService().scheduleUpdateJob()
        assertTrue(GooglePlayDriver.getScheduledJobs().isEmpty())
    }

    @Test
    fun storedHistoryIsTheFallbackWhenTheServerFails() {
        // Builds a database straight from DatabaseModule and hands its DAO to a use case made
        // here, outside the graph.
        val historyDao = DatabaseModule().provideDatabase(app).exchangeHistoryDao()
        Completable.fromAction { historyDao.insertAll(listOf(DatabaseExchangeHistoryItem("EUR", 1L, 0.9, 0L))) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        setServerUp(false)
        try {
            // With the server down, the use case must fall back to the one stored item.
            val history = GetExchangeHistoryUseCase(component.serverApi(), historyDao).getExchangeHistoryData("EUR").blockingLast()
            assertEquals(0.9, history.historyItems.single().rate, 0.0)
        } finally {
            setServerUp(true)
        }
    }

    @Test
    fun anUnknownIsoIsA404() {
        try {
            // The test expects blockingLast to throw a RuntimeException that carries a
            // NetworkException with the HTTP reason phrase.
            component.exchangeHistoryUseCase().getExchangeHistoryData("XXX").blockingLast()
            fail()
        } catch (e: RuntimeException) {
            assertEquals("Not Found", (e.cause as NetworkException).message)
        }
    }

    @Test
    fun withoutServerOrStoredDataLoadingFails() {
        setServerUp(false)
        try {
            // A fresh app has no stored translations, so with the server down loading must end in
            // an error.
            component.translationDataRepository().getTranslationData().blockingLast()
            fail()
        } catch (e: Exception) {
            // no data anywhere
        } finally {
            setServerUp(true)
        }
    }

    @Test
    fun dataIsUpToDateOnlyWithinItsAge() {
        assertTrue(ConfigData(1, Changelog(1, ""), System.currentTimeMillis()).isUpToDate())
        // 2 × 86,400,000 ms is two days, an age at which the config is no longer up to date. Data
        // created now still is.
        assertFalse(ConfigData(1, Changelog(1, ""), System.currentTimeMillis() - 2 * 86_400_000L).isUpToDate())
    }
}
