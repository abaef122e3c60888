/*
 * Shows a dialog with a checkbox and a confirm button, and stores the checkbox state in the app
 * preferences. onAttach injects appPreferences through a detail subcomponent built from the
 * application's app component. This runs before onViewCreated, so the preference object exists
 * before any listener can fire. Each checkbox toggle writes to the preferences straight away, and
 * the button only closes the dialog.
 */
package de.meltato.simplecurrency.app.ui.detail.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.ui.detail.DetailSubcomponentImpl
import de.meltato.simplecurrency.app.util.pref.AppPreferences
import javax.inject.Inject

/**
 * Dialog for custom rates.
 */
class CustomRateDialog : DialogFragment() {

    /**
     * Set only by injectDependencies during onAttach; as a lateinit property, reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * [onAttach] is called once the fragment is associated with its activity.
     * Therefore it is safe to use [injectDependencies] because the app graph is already created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // inject all required dependencies
        injectDependencies(context)
    }

    /**
     * Inject all required dependencies into CustomRateDialog.
     */
    private fun injectDependencies(context: Context) {
        // A fresh subcomponent is built on every attach, and the cast throws ClassCastException
        // unless the application object is a SimpleCurrencyApp.
        DetailSubcomponentImpl.builder()
                .appComponent((context.applicationContext as SimpleCurrencyApp).appComponent)
                .build()
                .inject(this)
    }

    companion object {
        fun newInstance(): CustomRateDialog {
            return CustomRateDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.dialog_custom_rate, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored value is the inverse of the box: checking it stores false and unchecking
        // stores true, so a checked box turns the custom rate display off.
        requireView().findViewById<CheckBox>(R.id.checkBox)
                .setOnCheckedChangeListener { _: CompoundButton, checked: Boolean ->
                    appPreferences.setShowCustomRate(!checked)
                }

        requireView().findViewById<Button>(R.id.positiveButton)
                .setOnClickListener {
                    // Dismissing saves nothing, because each toggle was already written.
                    dismiss()
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
