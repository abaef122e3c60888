/*
 * Butter Knife binding that puts the search view and the list's RecyclerView from an inflated
 * layout into the country list fragment's fields, failing if either id is missing. unbind sets
 * both fields to null and may run only once.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.meltato.simplecurrency.app.R;

public class FragmentCountryList_ViewBinding<T extends FragmentCountryList> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentCountryList_ViewBinding(T target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", SearchView.class);
    target.mCountryListRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_list, "field 'mCountryListRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchView = null;
    target.mCountryListRecyclerView = null;

    this.target = null;
  }
}
