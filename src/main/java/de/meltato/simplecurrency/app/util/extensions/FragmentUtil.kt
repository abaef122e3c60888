/*
 * Swaps the fragment shown in the activity's fragment container in a single fragment transaction.
 */
package de.meltato.simplecurrency.app.util.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.meltato.simplecurrency.app.R

/**
 * Always passes no back stack entry and no tag.
 */
fun AppCompatActivity.replaceFragment(fragment: Fragment) = replaceFragment(fragment, false, null)

private fun AppCompatActivity.replaceFragment(
    fragment: Fragment,
    addToBackStack: Boolean,
    tag: String?
): Int =
    supportFragmentManager.beginTransaction()
        .apply {
            // Replacing removes whatever fragment the container held.
            replace(R.id.fragmentContainer, fragment, tag)
        }
        .apply {
            if (addToBackStack) {
                addToBackStack(null)
            }
        }
        .commit()
