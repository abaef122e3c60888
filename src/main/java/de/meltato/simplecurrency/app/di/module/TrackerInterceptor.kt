/*
 * OkHttp interceptor that reports each outgoing request's path to the Tracker. When the response
 * comes back, it reports the path a second time.
 */
package de.meltato.simplecurrency.app.di.module

import de.meltato.simplecurrency.app.tracking.Tracker
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class TrackerInterceptor(val tracker: Tracker) : Interceptor {


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The encoded path has no host or query, so calls that differ only in query parameters are
        // counted under the same url.
        tracker.trackAction("Request counter", listOf("url" to request.url().encodedPath()))
        val response = chain.proceed(request)
        // Only successful responses are counted
        if (response.code() in 200..299) {
            tracker.trackAction("Response counter", listOf("url" to request.url().encodedPath()))
        }
        return response
    }
}
