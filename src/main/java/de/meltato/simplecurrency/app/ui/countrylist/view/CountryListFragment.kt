/*
 * Shows the selectable country list. It builds its own Dagger component to get the presenter, then
 * wires a RecyclerView to a filterable adapter and a SearchView to that filter. The presenter
 * calls back through the view methods to replace items, toggle the progress bar, or finish the
 * activity with the chosen country.
 */
package de.meltato.simplecurrency.app.ui.countrylist.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.di.AppComponent
import de.meltato.simplecurrency.app.mvp.DisposableInjectablePresenterFragment
import de.meltato.simplecurrency.app.ui.countrylist.CountryListModule
import de.meltato.simplecurrency.app.ui.countrylist.DaggerCountryListComponent
import de.meltato.simplecurrency.app.ui.countrylist.presenter.Presenter
import de.meltato.simplecurrency.app.util.extensions.setGone
import javax.inject.Inject

class CountryListFragment : DisposableInjectablePresenterFragment(),
        CountrySelectionItemClickListener,
        SearchView.OnQueryTextListener,
        CountryListView {

    /**
     * Created on first use, with this fragment as the click listener; stable ids let the
     * RecyclerView keep item identity when the items are replaced.
     */
    private val countrySelectionAdapter by lazy { CountrySelectionAdapter(this).apply { setHasStableIds(true) } }

    @Inject
    override lateinit var presenter: Presenter

    /**
     * Passes this fragment into CountryListModule so the graph can supply it wherever
     * CountryListView is requested.
     */
    override fun injectDependencies(appComponent: AppComponent) {
        DaggerCountryListComponent.builder()
            .appComponent(appComponent)
            .countryListModule(CountryListModule(this))
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_countrylist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers call requireView, so they must run only after onCreateView has returned the
        // inflated layout.
        initAdapter()
        initSearchProvider()
    }

    fun initAdapter() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = countrySelectionAdapter
        }
    }

    fun initSearchProvider() {
        requireView().findViewById<SearchView>(R.id.searchView).apply {
            clearFocus()
            // Clearing focus and turning off focusability stop the search field from taking focus
            // when the screen opens.
            isFocusable = false
            setOnQueryTextListener(this@CountryListFragment)
        }
    }

    override fun itemSelected(country: Country) {
        presenter.countrySelected(country)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        countrySelectionAdapter.filter.filter(query)
        // Returning false leaves the SearchView's default submit handling in place.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Filters on every change as well, so the list narrows while the user types.
        countrySelectionAdapter.filter.filter(newText)
        return false
    }

    override fun updateCountryDataList(countryItems: List<Country>) {
        countrySelectionAdapter.updateItems(countryItems)
    }

    override fun closeWithResult(country: Country) {
        // Does nothing if the fragment is not attached. Otherwise it returns RESULT_OK with the
        // country under SELECTED_COUNTRY and then closes the activity.
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent().also {
                it.putExtra("SELECTED_COUNTRY", country)
            })
            finish()
        }
    }

    /**
     * Only relays the query to the presenter. The SearchView callbacks above filter the adapter
     * directly and do not pass through here.
     */
    override fun onQueryUpdate(query: String) {
        presenter.queryUpdated(query)
    }

    override fun hideLoadingIndicator() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).setGone(true)
    }

    override fun showLoadingIndicator() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).setGone(false)
    }

    companion object {
        fun newInstance(): CountryListFragment {
            return CountryListFragment()
        }
    }
}
