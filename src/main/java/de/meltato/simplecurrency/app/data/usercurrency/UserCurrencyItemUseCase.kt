/*
 * Reads and changes the user's currency rows through UserCurrencyDataDao and maps them with
 * UserCurrencyItemFactory. Each method returns an Rx type with subscribeOnIO applied. Rows are
 * identified by iso together with flagCode.
 */
package de.meltato.simplecurrency.app.data.usercurrency

import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.data.usercurrency.dao.UserCurrencyDataDao
import de.meltato.simplecurrency.app.data.usercurrency.entities.UserCurrencyItemFactory
import de.meltato.simplecurrency.app.data.usercurrency.entities.local.UserCurrencyItem
import de.meltato.simplecurrency.app.util.extensions.subscribeOnIO
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale

/**
 * The user's currencies in the calculator: their order, the selected (base) one and custom rates.
 */
class UserCurrencyItemUseCase(private val userCurrencyDataDao: UserCurrencyDataDao) {

    /** All items ordered by their sort id; items without one come last. */
    fun getAll(): Single<List<UserCurrencyItem>> = userCurrencyDataDao.getAll()
        .map { items -> UserCurrencyItemFactory.fromDatabaseItems(items).sortedBy { it.sortId ?: Int.MAX_VALUE } }
        .subscribeOnIO()

    /** Adds the country's currency at the end of the list; the first item becomes the selected one. */
    fun add(country: Country): Single<UserCurrencyItem> = userCurrencyDataDao.getAll().map { items ->
        val item = UserCurrencyItem(country.iso.toUpperCase(), country.countryCode.toLowerCase(Locale.ROOT), null,
            (items.mapNotNull { it.sortId }.maxOrNull() ?: -1) + 1, items.isEmpty())
        // The insert runs inside map, so it happens only on subscription. The sortId above is one
        // past the highest: ids 0, 1 and 3 give 4, and no ids at all give 0.
        userCurrencyDataDao.insert(UserCurrencyItemFactory.toDatabaseItem(item))
        item
    }.subscribeOnIO()

    fun delete(item: UserCurrencyItem): Completable =
        Completable.fromAction { userCurrencyDataDao.delete(UserCurrencyItemFactory.toDatabaseItem(item)) }.subscribeOnIO()

    /** Stores each item's position in the list as its sort id. */
    fun updateSortIds(items: List<UserCurrencyItem>): Completable = Completable.fromAction {
        // Sets sortId on the passed objects themselves and updates one row per item, so list
        // position 0 gets sortId 0.
        items.forEachIndexed { index, item ->
            item.sortId = index
            userCurrencyDataDao.update(UserCurrencyItemFactory.toDatabaseItem(item))
        }
    }.subscribeOnIO()

    /** Makes the item the selected one and unselects the others. */
    fun updateSelected(selected: UserCurrencyItem): Completable = Completable.fromAction {
        // blockingGet waits for the rows on the thread that runs this action.
        userCurrencyDataDao.getAll().blockingGet().forEach {
            // Both key fields are compared, so another flag with the same iso stays unselected. If
            // nothing matches, every row ends up unselected.
            it.selected = it.iso == selected.iso && it.flagCode == selected.flagCode
            userCurrencyDataDao.update(it)
        }
    }.subscribeOnIO()

    fun count(): Single<Int> = userCurrencyDataDao.countUserCurrencies().subscribeOnIO()

    fun updateCustomRate(item: UserCurrencyItem): Single<UserCurrencyItem> = Single.fromCallable {
        // Writes the whole item, so sortId and selected are stored as the passed object holds
        // them, not only customRate.
        userCurrencyDataDao.update(UserCurrencyItemFactory.toDatabaseItem(item))
        item
    }.subscribeOnIO()
}
