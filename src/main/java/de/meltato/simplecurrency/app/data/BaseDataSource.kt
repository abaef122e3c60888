/*
 * Gives cached data holders one clock-based age test in milliseconds, plus an extension form of
 * it.
 */
package de.meltato.simplecurrency.app.data

/**
 * Base of the cached data holders: data is up to date while it is younger than its maximum age.
 */
abstract class BaseDataSource {
    /**
     * The test is strict: data updated exactly 1000 ms ago with maxAge 1000 is already stale.
     */
    fun doAgeCheck(updatedAt: Long, maxAge: Long): Boolean = System.currentTimeMillis() - updatedAt < maxAge

    /**
     * It has its own JVM name because on the JVM both functions would otherwise have the same
     * signature, two longs.
     */
    @JvmName("doAgeCheckOf")
    fun Long.doAgeCheck(maxAge: Long): Boolean = doAgeCheck(this, maxAge)
}
