/*
 * Gives each test class one shared rates server, started before the class's tests and stopped
 * after them. The server's URL goes into a system property before any test runs. Tests share the
 * companion's server field, so a test that takes the server down must bring it back up, as the
 * subclasses do in finally blocks. waitFor drives the main looper while background threads finish
 * their work.
 */
package de.meltato.simplecurrency.app

import android.os.Looper
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ratesserver.RatesServer

/** Runs the tests of a class against the rates server stand-in, which the app is pointed at. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {

    protected val app: SimpleCurrencyApp get() = RuntimeEnvironment.getApplication() as SimpleCurrencyApp

    /** Runs the main looper (and its clock, for the frames) until the condition holds, while background work goes on. */
    protected fun waitFor(condition: () -> Boolean) {
        // The deadline is 10,000 ms of wall-clock time, so a condition that never holds fails
        // after about ten seconds instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Each pass moves the paused main looper's clock forward 20 ms, so delayed main-thread
            // posts run. The sleep below gives background threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("condition not met in time")
            Thread.sleep(20)
        }
    }

    /** Loads the translations (countries and currency names) from the server, as the onboarding does. */
    protected fun loadTranslations() {
        // blockingLast waits for the stream to finish, so the translations are fetched and stored
        // before the test goes on.
        app.appComponent.translationDataRepository().getTranslationData().blockingLast()
    }

    companion object {
        lateinit var server: RatesServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the server pick a free port. Its base URL then goes into the property
            // the app reads for its API URL.
            server = RatesServer.start(0)
            System.setProperty(SimpleCurrencyApp.API_URL_PROPERTY, server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()

        /** Takes the server down, or brings it up again on the same port. */
        fun setServerUp(up: Boolean) {
            // Restarting on the old port keeps the URL stored in startServer valid.
            if (up) server = RatesServer.start(server.port) else server.stop()
        }
    }
}
