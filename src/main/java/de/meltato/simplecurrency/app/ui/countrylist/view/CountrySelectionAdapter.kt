/*
 * RecyclerView adapter with an Android Filter. updateItems replaces the full list, and filtering
 * narrows it into shownItems, which binding, counting and ids read. The query is then reported to
 * the listener, and a row click hands that row's country to the listener.
 */
package de.meltato.simplecurrency.app.ui.countrylist.view

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import de.meltato.simplecurrency.app.data.countries.entities.local.Country

/**
 * The countries, each in its name in the user's language; the filter keeps those whose name or
 * currency contains the query.
 */
class CountrySelectionAdapter(private val listener: CountrySelectionItemClickListener) :
    RecyclerView.Adapter<CountrySelectionAdapter.CountryHolder>(), Filterable {

    /**
     * Filtering always starts from this full list, never from shownItems.
     */
    private var items: List<Country> = emptyList()
    private var shownItems: List<Country> = emptyList()

    class CountryHolder(val view: CountrySelectionItemView) : RecyclerView.ViewHolder(view)

    /**
     * This also drops any active filter, since shownItems becomes the full list again.
     */
    fun updateItems(countries: List<Country>) {
        items = countries
        shownItems = countries
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CountryHolder(CountrySelectionItemView(parent.context))

    override fun onBindViewHolder(holder: CountryHolder, position: Int) {
        val country = shownItems[position]
        holder.view.apply {
            setTitle(country.getName())
            setIso(country.iso)
            setFlag(country.countryCode)
            setItemClickListener { listener.itemSelected(country) }
        }
    }

    override fun getItemCount() = shownItems.size

    /**
     * Example: countryCode DE and iso EUR hash the string DEEUR, so the id follows the country,
     * not its position.
     */
    override fun getItemId(position: Int) = (shownItems[position].countryCode + shownItems[position].iso).hashCode().toLong()

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or blank query keeps every item, and surrounding spaces are trimmed before
            // matching.
            val query = constraint?.toString()?.trim().orEmpty()
            return FilterResults().apply {
                values = if (query.isEmpty()) items else items.filter {
                    it.getName().contains(query, ignoreCase = true) || it.iso.contains(query, ignoreCase = true)
                }
            }
        }

        // Android calls this on the main thread; the cast holds because performFiltering always
        // stores a List<Country>.
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shownItems = results.values as List<Country>
            notifyDataSetChanged()
            // The listener gets the untrimmed text, and nothing at all for a null constraint.
            constraint?.let { listener.onQueryUpdate(it.toString()) }
        }
    }
}
