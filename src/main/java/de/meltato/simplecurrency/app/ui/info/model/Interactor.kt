/*
 * Supplies the info screen with the time the rates were last updated, as a stream.
 */
package de.meltato.simplecurrency.app.ui.info.model

import io.reactivex.Observable

interface Interactor {
    /** When the rates were last updated, in epoch milliseconds. */
    fun getLastUpdate(): Observable<Long>
}
