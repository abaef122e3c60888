/*
 * Connects FragmentDonation to its inflated layout. The constructor finds each required view by
 * id, casts it and writes it into the fragment's fields. It also wires the three donate buttons to
 * the fragment's click handlers and keeps its own references to them. unbind uses those references
 * to detach the listeners, then clears the fragment's fields and drops the target, so a second
 * unbind throws.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.meltato.simplecurrency.app.R;

public class FragmentDonation_ViewBinding<T extends FragmentDonation> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the click listener off each button.
   */
  private View donateOneView;

  private View donateTwoView;

  private View donateThreeView;

  @UiThread
  public FragmentDonation_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the id is absent from the layout, so a
    // layout missing any of these views fails at bind time.
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'frameContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_donate_one, "field 'mBtnDonateOne' and method 'onClickDonateOne'");
    target.mBtnDonateOne = Utils.castView(view, R.id.btn_donate_one, "field 'mBtnDonateOne'", Button.class);
    donateOneView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a double
    // tap leads to one notifyPurchase call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDonateOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_donate_two, "field 'mBtnDonateTwo' and method 'onClickDonateTwo'");
    target.mBtnDonateTwo = Utils.castView(view, R.id.btn_donate_two, "field 'mBtnDonateTwo'", Button.class);
    donateTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDonateTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_donate_three, "field 'mBtnDonateThree' and method 'onClickDonateThree'");
    target.mBtnDonateThree = Utils.castView(view, R.id.btn_donate_three, "field 'mBtnDonateThree'", Button.class);
    donateThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDonateThree();
      }
    });
    target.mDonationText = Utils.findRequiredViewAsType(source, R.id.donation_text, "field 'mDonationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound marker: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameContainer = null;
    target.mBtnDonateOne = null;
    target.mBtnDonateTwo = null;
    target.mBtnDonateThree = null;
    target.mDonationText = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    donateOneView.setOnClickListener(null);
    donateOneView = null;
    donateTwoView.setOnClickListener(null);
    donateTwoView = null;
    donateThreeView.setOnClickListener(null);
    donateThreeView = null;

    this.target = null;
  }
}
