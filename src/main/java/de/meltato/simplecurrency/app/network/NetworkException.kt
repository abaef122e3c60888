/*
 * Wraps a network failure in a Throwable that carries a non-null message.
 */
package de.meltato.simplecurrency.app.network

import okhttp3.ResponseBody

/**
 * An exception which was caused by a network failure.
 *
 * @param code HTTP response code
 * @property message error message
 * @param errorBody error response from the server
 */
class NetworkException(
    code: Int,
    message: String,
    errorBody: ResponseBody?
) : Throwable() {

    /**
     * Overrides Throwable's nullable message with the constructor text.
     */
    override val message: String = message
}
