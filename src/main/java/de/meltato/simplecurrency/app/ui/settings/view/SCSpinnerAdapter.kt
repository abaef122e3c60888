/*
 * Spinner adapter that builds both the closed spinner view and each dropdown row through one
 * private method. That method inflates a new view from the given layout on every call without
 * reusing convertView, and it sets the row text. It shows the star icon only on the entry whose
 * text equals the localized "custom" string, so the match depends on the current locale's wording.
 */
package de.meltato.simplecurrency.app.ui.settings.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import de.meltato.simplecurrency.app.AppResources
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.util.extensions.setVisible

class SCSpinnerAdapter(context: Context, val layoutResource: Int, val dataList: Array<String>) : ArrayAdapter<String>(context, layoutResource, dataList) {
  /**
   * Lazy, so the system service lookup happens on the first row build rather than in the
   * constructor.
   */
  private val inflater: LayoutInflater by lazy { context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    return getCustomView(dataList[position], parent)
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    return getCustomView(dataList[position], parent)
  }

  private fun getCustomView(text: String, parent: ViewGroup): View {

    // attachToRoot is false because the spinner attaches the returned view itself; parent only
    // supplies layout params.
    val view = inflater.inflate(layoutResource, parent, false)
    val textView = view.findViewById<TextView>(AppResources.ViewIds.spinnerItemText)
    textView.text = text

    // the "custom" entry is marked with a star icon
    if (text == view.context.getString(R.string.custom)) {
      val customStarIconView = view.findViewById<ImageView>(AppResources.ViewIds.starIcon)
      customStarIconView.setVisible(true)
    }

    return view
  }

}
