/*
 * Shows the intro dialog and records whether it should appear again. Injection runs in onAttach,
 * before onCreateView inflates the layout and onViewCreated wires the checkbox to AppPreferences
 * and the button to dismissal, so appPreferences is set whenever the checkbox listener runs.
 */
package de.meltato.simplecurrency.app.ui.calculator.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import de.meltato.simplecurrency.app.AppResources
import de.meltato.simplecurrency.app.R
import de.meltato.simplecurrency.app.SimpleCurrencyApp
import de.meltato.simplecurrency.app.util.pref.AppPreferences
import de.meltato.simplecurrency.app.ui.calculator.DaggerCalculatorViewComponent
import javax.inject.Inject

class IntroDialog : DialogFragment() {

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Requires the application object to be SimpleCurrencyApp; any other Application type
        // makes this cast throw ClassCastException.
        DaggerCalculatorViewComponent.builder()
            .appComponent((context.applicationContext as SimpleCurrencyApp).appComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A checked box means the intro should not be shown again
        requireView().findViewById<CheckBox>(AppResources.ViewIds.checkBox)
            .setOnCheckedChangeListener { _, isChecked ->
                appPreferences.setShowIntroDialog(!isChecked)
            }

        // The preference is written on every checkbox toggle, so closing needs no save step.
        requireView().findViewById<Button>(AppResources.ViewIds.positiveButton)
            .setOnClickListener {
                dismiss()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Takes no arguments and sets no Bundle; each call returns a new dialog.
         */
        fun newInstance(): IntroDialog {
            return IntroDialog()
        }
    }
}
