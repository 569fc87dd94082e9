/*
 * Fills the two view fields of MultiSelectRecyclerAdapter.ViewHolder from a row view, and sets
 * them back to null on unbind. The constructor looks up each id with Utils.findRequiredViewAsType.
 * That call throws an exception naming the field when the view is missing or has the wrong type.
 */
package com.dorrinex.dorrinex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class MultiSelectRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiSelectRecyclerAdapter.ViewHolder target;

  @UiThread
  public MultiSelectRecyclerAdapter$ViewHolder_ViewBinding(MultiSelectRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rightDrawerCheckbox = Utils.findRequiredViewAsType(source, R.id.right_drawer_checkbox, "field 'rightDrawerCheckbox'", CheckBox.class);
    target.drawerStepThreeTextview = Utils.findRequiredViewAsType(source, R.id.drawer_textview_step_three, "field 'drawerStepThreeTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectRecyclerAdapter.ViewHolder target = this.target;
    // A null target marks an instance that has already been unbound, so a second unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightDrawerCheckbox = null;
    target.drawerStepThreeTextview = null;
  }
}
