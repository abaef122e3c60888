/*
 * Hosts the info screen: newIntent builds the launch intent, and onCreate sets the container
 * layout and adds an InfoFragment.
 */
package de.meltato.simplecurrency.app.ui.info.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.util.extensions.replaceFragment

class InfoActivity : AppCompatActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, InfoActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Skipped when state is restored, because the fragment manager brings back the earlier
        // fragment itself.
        if (savedInstanceState == null) {
            replaceFragment(InfoFragment.newInstance())
        }
    }
}
