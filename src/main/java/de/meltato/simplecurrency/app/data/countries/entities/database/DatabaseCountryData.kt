/*
 * Groups the rows read from the country_data table into one value.
 */
package de.meltato.simplecurrency.app.data.countries.entities.database

data class DatabaseCountryData(val countryItems: List<DatabaseCountryItem>)
