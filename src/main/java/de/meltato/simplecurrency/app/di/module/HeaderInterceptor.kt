/*
 * Every request passing through gets an X-APP-VERSION header set before the chain proceeds, which
 * replaces any earlier value of that header.
 */
package de.meltato.simplecurrency.app.di.module

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server which app version asks.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-APP-VERSION", "3.0").build())
}
