/*
 * Sends app messages to Timber at debug and warning level, so where they appear depends on the
 * Timber trees that are planted.
 */
package logging.log

import timber.log.Timber

object AppLogger {
    fun log(message: String) = Timber.d(message)

    fun warn(message: String) = Timber.w(message)
}
