/*
 * Only the one-argument setSelection changes; other selection paths behave as in AppCompatSpinner.
 */
package de.meltato.simplecurrency.app.ui.settings.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * A spinner that also reports choosing the entry that is already selected, so that the own
 * background image can be picked again.
 */
class SCSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSpinner(context, attrs) {

    override fun setSelection(position: Int) {
        // Compared before super, which would otherwise already have moved selectedItemPosition to
        // position.
        val same = position == selectedItemPosition
        super.setSelection(position)
        if (same) onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
}
