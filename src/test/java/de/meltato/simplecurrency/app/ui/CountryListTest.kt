/*
 * Checks the country picker after the translations are stored. openList waits until the adapter
 * has items, rows are laid out, and the progress bar is gone. Only then does a test read titles,
 * filter through the search view, or tap a row. titles() reads laid-out rows only, so ordering and
 * filter checks cover what is on screen.
 */
package de.meltato.simplecurrency.app.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.ServerTest
import de.meltato.simplecurrency.app.data.countries.entities.local.Country
import de.meltato.simplecurrency.app.ui.countrylist.view.CountryListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class CountryListTest : ServerTest() {

    private fun openList(): Pair<CountryListActivity, RecyclerView> {
        // The list is built from the stored translations, so they must be loaded before the
        // activity starts.
        loadTranslations()
        val activity = Robolectric.buildActivity(CountryListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 && activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        return activity to list
    }

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.countryTitle).text.toString() }

    @Test
    fun showsTheCountriesSortedByName() {
        val (_, list) = openList()
        // The server's data holds 37 countries.
        assertEquals(37, list.adapter!!.itemCount)
        assertEquals(titles(list).sorted(), titles(list))
        assertEquals("Argentina", titles(list).first())
    }

    @Test
    fun aQueryNarrowsTheListAndAnEmptyOneShowsAll() {
        val (activity, list) = openList()
        val search = activity.findViewById<SearchView>(R.id.searchView)
        // The lower-case "zeal" still matches "New Zealand", and nothing else.
        search.setQuery("zeal", false)
        waitFor { list.adapter!!.itemCount == 1 }
        waitFor { titles(list) == listOf("New Zealand") }
        // An empty query must bring back all 37 items.
        search.setQuery("", false)
        waitFor { list.adapter!!.itemCount == 37 }
    }

    @Test
    @Config(qualifiers = "tr")
    fun aFlagWhoseCodeHoldsAnIShowsInTurkishToo() {
        val (activity, list) = openList()
        activity.findViewById<SearchView>(R.id.searchView).setQuery("Fin", false)
        waitFor { titles(list) == listOf("Finland") && list.getChildAt(0).findViewById<ImageView>(R.id.countryFlagImageView).drawable != null }
    }

    @Test
    fun tappingACountryReturnsIt() {
        val (activity, list) = openList()
        // The first row is Argentina, so the result must carry AR and ARS.
        list.getChildAt(0).findViewById<View>(R.id.countryContainer).performClick()
        val result = shadowOf(activity)
        // Tapping a row sets RESULT_OK with the country under "SELECTED_COUNTRY".
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val country = result.resultIntent.getParcelableExtra<Country>("SELECTED_COUNTRY")!!
        assertEquals("AR" to "ARS", country.countryCode to country.iso)
    }
}
