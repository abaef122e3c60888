/*
 * Connects FragmentSettings to its layout. The constructor finds each required view by id, fills
 * the two spinner fields, and attaches listeners that forward spinner selections and the two
 * button clicks to the fragment's handler methods. The restart and reset buttons have no field in
 * the fragment, so only this object holds them, which lets unbind detach their listeners. unbind
 * clears the fragment fields, removes all four listeners and drops the target, so calling it again
 * throws.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.meltato.simplecurrency.app.R;

public class FragmentSettings_ViewBinding<T extends FragmentSettings> implements Unbinder {
  protected T target;

  /**
   * Saved views let unbind remove listeners, including from the two buttons the fragment never
   * stores.
   */
  private View backgroundSpinnerView;

  private View updateSpinnerView;

  private View restartTutorialView;

  private View resetDatabaseView;

  @UiThread
  public FragmentSettings_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backgound_spinner, "field 'mBackgroundSpinner' and method 'backgroundSpinnerItemSelected'");
    target.mBackgroundSpinner = Utils.castView(view, R.id.backgound_spinner, "field 'mBackgroundSpinner'", Spinner.class);
    backgroundSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // castParam casts the AdapterView to Spinner and raises a descriptive error if it is not
        // one; p2 is the selected position passed on as the index.
        target.backgroundSpinnerItemSelected(Utils.<Spinner>castParam(p0, "onItemSelected", 0, "backgroundSpinnerItemSelected", 0), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.update_frequency_spinner, "field 'mUpdateSpinner' and method 'updateFrequencyItemSelected'");
    target.mUpdateSpinner = Utils.castView(view, R.id.update_frequency_spinner, "field 'mUpdateSpinner'", Spinner.class);
    updateSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.updateFrequencyItemSelected(Utils.<Spinner>castParam(p0, "onItemSelected", 0, "updateFrequencyItemSelected", 0), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The description names only the method, since this button has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_restart_tutorial, "method 'onButtonRestartTutClicked'");
    restartTutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRestartTutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_database, "method 'onButtonResetDatabaseClicked'");
    resetDatabaseView = view;
    // As for the other button, quick repeat clicks are dropped, so one tap opens one confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonResetDatabaseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first, then each saved view loses its listener, so no view still calls
    // into the fragment.
    target.mBackgroundSpinner = null;
    target.mUpdateSpinner = null;

    ((AdapterView<?>) backgroundSpinnerView).setOnItemSelectedListener(null);
    backgroundSpinnerView = null;
    ((AdapterView<?>) updateSpinnerView).setOnItemSelectedListener(null);
    updateSpinnerView = null;
    restartTutorialView.setOnClickListener(null);
    restartTutorialView = null;
    resetDatabaseView.setOnClickListener(null);
    resetDatabaseView = null;

    this.target = null;
  }
}
