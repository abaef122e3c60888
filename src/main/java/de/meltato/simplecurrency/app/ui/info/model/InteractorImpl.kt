/*
 * Derives the last update time by mapping each emission of the currency data to its updatedAt
 * value.
 */
package de.meltato.simplecurrency.app.ui.info.model

import de.meltato.simplecurrency.app.data.currencydata.CurrencyDataRepository

class InteractorImpl(private val currencyDataUseCase: CurrencyDataRepository) : Interactor {
    override fun getLastUpdate() = currencyDataUseCase.getCurrencyData().map { it.updatedAt }
}
