package de.meltato.simplecurrency.app

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ratesserver.RatesServer

/** Runs the tests of a class against the rates server stand-in, which the app is pointed at. */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {

    protected val app: SimpleCurrencyApp get() = RuntimeEnvironment.getApplication() as SimpleCurrencyApp

    companion object {
        lateinit var server: RatesServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = RatesServer.start(0)
            System.setProperty(SimpleCurrencyApp.API_URL_PROPERTY, server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()

        /** Takes the server down, or brings it up again on the same port. */
        fun setServerUp(up: Boolean) {
            if (up) server = RatesServer.start(server.port) else server.stop()
        }
    }
}
