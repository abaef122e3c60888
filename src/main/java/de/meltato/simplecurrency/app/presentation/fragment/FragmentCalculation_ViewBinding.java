/*
 * Butter Knife view binding for the calculation fragment: it copies views from an inflated layout
 * into the fragment's fields and routes clicks on seven of them to fragment methods, then undoes
 * all of it. The constructor looks up each view by id, casts it to the field's type and stores it
 * on the target. For each clickable view it keeps its own reference and attaches a debouncing
 * listener that calls the matching fragment method. unbind clears the target's fields, detaches
 * every listener and drops all references, and it may run only once per binding.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import de.meltato.simplecurrency.app.R;

/**
 * T lets the same binding serve any subclass of the fragment, since it only touches fields and
 * methods declared on the base type.
 */
public class FragmentCalculation_ViewBinding<T extends FragmentCalculation> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View viewCountryFromImage;

  private View viewCountryToImage;

  private View viewDonate;

  private View viewReload;

  private View viewInfo;

  private View viewSettings;

  private View viewDonationSmall;

  @UiThread
  public FragmentCalculation_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view between lookup, cast and listener
    // setup.
    View view;
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.app_background, "field 'mBackground'", ImageView.class);
    // The lookup fails at once when the layout lacks this id, and the description text is what
    // that failure names, so it must match the field and method it feeds.
    view = Utils.findRequiredView(source, R.id.country_from_image, "field 'mCountryFromImage' and method 'onClickCountryFrom'");
    target.mCountryFromImage = Utils.castView(view, R.id.country_from_image, "field 'mCountryFromImage'", CircleImageView.class);
    viewCountryFromImage = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountryFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_to_image, "field 'mCountryToImage' and method 'onClickCountryTo'");
    target.mCountryToImage = Utils.castView(view, R.id.country_to_image, "field 'mCountryToImage'", CircleImageView.class);
    viewCountryToImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountryTo();
      }
    });
    target.mCountryFromContainer = Utils.findRequiredViewAsType(source, R.id.country_from_container, "field 'mCountryFromContainer'", RelativeLayout.class);
    target.mCountryToContainer = Utils.findRequiredViewAsType(source, R.id.country_to_container, "field 'mCountryToContainer'", RelativeLayout.class);
    target.mCountryFromName = Utils.findRequiredViewAsType(source, R.id.country_from_name, "field 'mCountryFromName'", EditText.class);
    target.mCountryToName = Utils.findRequiredViewAsType(source, R.id.country_to_name, "field 'mCountryToName'", EditText.class);
    target.mLastUpdateDate = Utils.findRequiredViewAsType(source, R.id.last_update_text, "field 'mLastUpdateDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.donate, "field 'mDonateButton' and method 'onDonateClicked'");
    target.mDonateButton = Utils.castView(view, R.id.donate, "field 'mDonateButton'", ImageView.class);
    viewDonate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reload, "field 'mReloadButton' and method 'onReloadClicked'");
    target.mReloadButton = Utils.castView(view, R.id.reload, "field 'mReloadButton'", ImageView.class);
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'mInfoButton' and method 'onClickAbout'");
    target.mInfoButton = Utils.castView(view, R.id.info, "field 'mInfoButton'", ImageView.class);
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "field 'mSettingsButton' and method 'onClickSettings'");
    target.mSettingsButton = Utils.castView(view, R.id.settings, "field 'mSettingsButton'", ImageView.class);
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettings();
      }
    });
    // Both this small button and the main donate button lead to onDonateClicked, so either view
    // starts the same action.
    view = Utils.findRequiredView(source, R.id.donation_small, "field 'mDonateButtonSmall' and method 'onDonateClicked'");
    target.mDonateButtonSmall = Utils.castView(view, R.id.donation_small, "field 'mDonateButtonSmall'", ImageView.class);
    viewDonationSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonateClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackground = null;
    target.mCountryFromImage = null;
    target.mCountryToImage = null;
    target.mCountryFromContainer = null;
    target.mCountryToContainer = null;
    target.mCountryFromName = null;
    target.mCountryToName = null;
    target.mLastUpdateDate = null;
    target.mDonateButton = null;
    target.mReloadButton = null;
    target.mInfoButton = null;
    target.mSettingsButton = null;
    target.mDonateButtonSmall = null;

    // Each anonymous listener captures target, so clearing the listeners keeps views that outlive
    // the fragment from holding it in memory.
    viewCountryFromImage.setOnClickListener(null);
    viewCountryFromImage = null;
    viewCountryToImage.setOnClickListener(null);
    viewCountryToImage = null;
    viewDonate.setOnClickListener(null);
    viewDonate = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewDonationSmall.setOnClickListener(null);
    viewDonationSmall = null;

    // Cleared last so the guard above sees the binding as spent.
    this.target = null;
  }
}
