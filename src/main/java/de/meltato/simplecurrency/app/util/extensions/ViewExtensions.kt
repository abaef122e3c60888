/*
 * Null-safe visibility setters; setGone frees the view's layout space, while setVisible keeps it.
 */
package de.meltato.simplecurrency.app.util.extensions

import android.view.View

infix fun View?.setGone(gone: Boolean) {
    this?.visibility = if (gone) View.GONE else View.VISIBLE
}

infix fun View?.setVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
