/*
 * Binds SearchTabActivity's pager, tab layout and toolbar fields to the views with their ids and
 * clears them on unbind. Binding from the activity uses its window decor view as the search root.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;

public class SearchTabActivity_ViewBinding implements Unbinder {
  private SearchTabActivity target;

  @UiThread
  public SearchTabActivity_ViewBinding(SearchTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTabActivity_ViewBinding(SearchTabActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_tab_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.search_tabs, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.searchToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTabActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
  }
}
