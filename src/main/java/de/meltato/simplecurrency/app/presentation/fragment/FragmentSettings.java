/*
 * Shows the settings screen and forwards user actions to a SettingsPresenter, which onCreate
 * builds from the app-local LocalBroadcastManager and a new ExchangeRepository. Spinner selections
 * go straight to the presenter, and the restart button opens OnboardingActivity. The reset button
 * asks for confirmation first; once confirmed, the fragment shows a progress dialog and asks the
 * presenter to reset the database. The presenter answers through the SettingsView methods, which
 * set spinner positions and dismiss that dialog. presenter.onStart is called from onResume, after
 * onCreateView has bound the views.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import de.meltato.simplecurrency.app.R;
import de.meltato.simplecurrency.app.data.repository.ExchangeRepository;
import de.meltato.simplecurrency.app.presentation.activity.OnboardingActivity;
import de.meltato.simplecurrency.app.presentation.presenter.SettingsPresenter;
import de.meltato.simplecurrency.app.presentation.presenter.SettingsPresenterImpl;
import de.meltato.simplecurrency.app.presentation.util.UiUtil;
import de.meltato.simplecurrency.app.presentation.view.SettingsView;

public class FragmentSettings extends Fragment implements SettingsView {

    @BindView(R.id.update_frequency_spinner)
    Spinner mUpdateSpinner;
    @BindView(R.id.backgound_spinner)
    Spinner mBackgroundSpinner;



    /**
     * Null until a reset is confirmed; each confirmation replaces it.
     */
    private ProgressDialog progressDialog;


    private SettingsPresenter presenter;



    /**
     * Both the Spinner and the chosen index go to the presenter unchanged.
     */
    @OnItemSelected(R.id.backgound_spinner)
    public void backgroundSpinnerItemSelected(Spinner spinner, int position){
            presenter.backgroundSpinnerItemSelected(spinner, position);
    }

    @OnItemSelected(R.id.update_frequency_spinner)
    public void updateFrequencyItemSelected(Spinner spinner, int posisition){
        presenter.updateFrequencySpinnerItemSelected(spinner, posisition);
    }

    @OnClick(R.id.btn_restart_tutorial)
    public void onButtonRestartTutClicked(){
        Intent intent = new Intent(getActivity(), OnboardingActivity.class);
        startActivity(intent);
   }



    @OnClick(R.id.btn_reset_database)
    public void onButtonResetDatabaseClicked(){
        // The method reference fits DialogInterface.OnClickListener, so the reset starts only when
        // the dialog UiUtil builds invokes that listener.
        UiUtil.createResetDatabaseDialog(getActivity(), this::resetDatabaseConfirmed).show();
    }

    /**
     * dialog and which are not read; the new progress dialog stays in the field until
     * dismissProgressSpinner closes it.
     */
    final void resetDatabaseConfirmed(DialogInterface dialog, int which){
        progressDialog = UiUtil.createProgressDialog(getActivity());
        progressDialog.show();
        presenter.resetDatabase();
    }

    /**
     * Get a new instance of {@link FragmentSettings}
     * @return instance of FragmentSettings
     */
    public static FragmentSettings newInstance(){
        return new FragmentSettings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        // Each fragment instance builds its own presenter and repository here, before any view
        // exists.
        this.presenter = new SettingsPresenterImpl(this, mLocalBroadcastManager, new ExchangeRepository());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placed in onResume, so presenter.onStart runs each time the screen returns to the
        // foreground, not just the first time.
        presenter.onStart();
    }

    @Override
    public void updateBackgroundSpinner(int spinnerPosition) {
        mBackgroundSpinner.setSelection(spinnerPosition);
    }

    @Override
    public void updateUpdateSpinner(int spinnerPosition) {
        mUpdateSpinner.setSelection(spinnerPosition);
    }

    @Override
    public void dismissProgressSpinner() {
        // The null check covers a call that arrives before any reset was confirmed.
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }
}
