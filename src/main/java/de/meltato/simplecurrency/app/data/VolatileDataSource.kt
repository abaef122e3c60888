/*
 * Lets callers ask any cached data holder whether it is still current.
 */
package de.meltato.simplecurrency.app.data

interface VolatileDataSource {
    fun isUpToDate(): Boolean
}
