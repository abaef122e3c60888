/*
 * Connects FragmentAbout to its inflated layout. The constructor looks up the container, the
 * version text and three buttons in the given root view, stores the first two in the fragment's
 * fields, and attaches click listeners that call the fragment's handler methods. The clickable
 * views are also kept in private fields so that unbind can detach their listeners and drop every
 * reference.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.meltato.simplecurrency.app.R;

public class FragmentAbout_ViewBinding<T extends FragmentAbout> implements Unbinder {
  protected T target;

  private View viewContainer;

  private View viewFeedback;

  private View viewRate;

  private View viewMustache;

  @UiThread
  public FragmentAbout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field or method that needed the view.
    view = Utils.findRequiredView(source, R.id.container, "field 'frameContainer' and method 'onClickContainer'");
    target.frameContainer = Utils.castView(view, R.id.container, "field 'frameContainer'", FrameLayout.class);
    viewContainer = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContainer();
      }
    });
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClickFeedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onClickRate'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.mustache, "method 'onClickMustache'");
    viewMustache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMustache();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails at once with IllegalStateException, because the first call sets target
    // to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets the bound views be released even while the fragment
    // object stays alive.
    target.frameContainer = null;
    target.versionText = null;

    viewContainer.setOnClickListener(null);
    viewContainer = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewMustache.setOnClickListener(null);
    viewMustache = null;

    this.target = null;
  }
}
