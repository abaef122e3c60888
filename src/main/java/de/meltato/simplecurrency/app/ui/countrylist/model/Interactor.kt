/*
 * Model contract for the country list, which supplies country data as an RxJava Observable.
 */
package de.meltato.simplecurrency.app.ui.countrylist.model

import de.meltato.simplecurrency.app.data.countries.entities.local.CountryData
import io.reactivex.Observable

interface Interactor {

    fun fetchSortedCountryData(): Observable<CountryData>
}
