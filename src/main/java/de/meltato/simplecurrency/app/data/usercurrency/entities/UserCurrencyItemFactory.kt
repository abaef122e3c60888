/*
 * Converts user currency entries between the database entity and the local model in both
 * directions. Each conversion copies iso, flag code, custom rate, sort id and selection flag one
 * field at a time. fromDatabaseItems maps a whole list through fromDatabaseItem.
 */
package de.meltato.simplecurrency.app.data.usercurrency.entities

import de.meltato.simplecurrency.app.data.usercurrency.entities.database.DatabaseUserCurrencyItem
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem

object UserCurrencyItemFactory {

    /**
     * Order is kept and an empty list gives an empty list, so the database's sort order reaches
     * callers unchanged.
     */
    fun fromDatabaseItems(databaseCurrencyItems: List<DatabaseUserCurrencyItem>): List<UserCurrencyItem> =
            databaseCurrencyItems.map { fromDatabaseItem(it) }

    fun fromDatabaseItem(databaseCurrencyItem: DatabaseUserCurrencyItem): UserCurrencyItem =
            UserCurrencyItem(
                    iso = databaseCurrencyItem.iso,
                    flagCode = databaseCurrencyItem.flagCode,
                    customRate = databaseCurrencyItem.customRate,
                    sortId = databaseCurrencyItem.sortId,
                    selected = databaseCurrencyItem.selected
            )

    /**
     * Mirror of fromDatabaseItem; a new field must be copied in both methods to survive a round
     * trip.
     */
    fun toDatabaseItem(item: UserCurrencyItem): DatabaseUserCurrencyItem =
            DatabaseUserCurrencyItem(
                    iso = item.iso,
                    flagCode = item.flagCode,
                    customRate = item.customRate,
                    sortId = item.sortId,
                    selected = item.selected
            )
}
