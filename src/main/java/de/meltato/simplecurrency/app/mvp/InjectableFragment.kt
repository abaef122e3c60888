/*
 * Injects each subclass from the shared application component in onAttach, before onCreate, so
 * injected fields are usable from onCreate onward. The cast throws if the application class is not
 * SimpleCurrencyApp.
 */
package de.meltato.simplecurrency.app.mvp

import android.content.Context
import androidx.fragment.app.Fragment
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.di.AppComponent

abstract class InjectableFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies(
            (context.applicationContext as SimpleCurrencyApp).appComponent
        )
    }

    protected abstract fun injectDependencies(appComponent: AppComponent)
}
