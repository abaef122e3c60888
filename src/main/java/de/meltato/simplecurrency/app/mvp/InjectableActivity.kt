/*
 * Base activity that takes the AppComponent from the SimpleCurrencyApp application object and has
 * each subclass inject itself before the activity is created.
 */
package de.meltato.simplecurrency.app.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.di.AppComponent

abstract class InjectableActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before the subclass's onCreate body runs, so its fields can be used from there on.
        injectDependencies((applicationContext as SimpleCurrencyApp).appComponent)
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs before super.onCreate, so no views exist yet when it is called.
     */
    protected abstract fun injectDependencies(appComponent: AppComponent)
}
