/*
 * Passes the request straight to the country data use case and returns its Observable; no sorting
 * or other change happens here.
 */
package de.meltato.simplecurrency.app.ui.countrylist.model

import de.meltato.simplecurrency.app.data.countries.GetCountryDataUseCase
import de.meltato.simplecurrency.app.data.countries.entities.local.CountryData
import io.reactivex.Observable

class InteractorImpl(private val getCountryDataUseCase: GetCountryDataUseCase) : Interactor {

    override fun fetchSortedCountryData(): Observable<CountryData> = getCountryDataUseCase.execute()
}
