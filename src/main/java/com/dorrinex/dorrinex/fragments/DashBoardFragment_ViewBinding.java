/*
 * Ties a DashBoardFragment to its layout. The constructor looks up each of the twelve TextViews by
 * id in the given source view and stores it in the matching fragment field. unbind releases the
 * fragment and sets the same twelve fields back to null, and it may run only once per binding.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null is what marks the binding as already
   * released.
   */
  private DashBoardFragment target;

  @UiThread
  public DashBoardFragment_ViewBinding(DashBoardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted field name goes into that message, so a layout mismatch shows up at bind time.
    target.refference_no = Utils.findRequiredViewAsType(source, R.id.refference_no, "field 'refference_no'", TextView.class);
    target.ref_date = Utils.findRequiredViewAsType(source, R.id.ref_date, "field 'ref_date'", TextView.class);
    target.remaining_add_count = Utils.findRequiredViewAsType(source, R.id.remaining_add_count, "field 'remaining_add_count'", TextView.class);
    target.address_token = Utils.findRequiredViewAsType(source, R.id.address_token, "field 'address_token'", TextView.class);
    target.total_profileview = Utils.findRequiredViewAsType(source, R.id.total_profileview, "field 'total_profileview'", TextView.class);
    target.prfile_view_notAvailable = Utils.findRequiredViewAsType(source, R.id.prfile_view_notAvailable, "field 'prfile_view_notAvailable'", TextView.class);
    // Looks up R.id.total_profiles but names total_profiles_favriote in the message, because the
    // message uses the field's name.
    target.total_profiles_favriote = Utils.findRequiredViewAsType(source, R.id.total_profiles, "field 'total_profiles_favriote'", TextView.class);
    target.interest_received = Utils.findRequiredViewAsType(source, R.id.interest_received, "field 'interest_received'", TextView.class);
    target.interest_notresponded = Utils.findRequiredViewAsType(source, R.id.interest_notresponded, "field 'interest_notresponded'", TextView.class);
    target.interest_notshown = Utils.findRequiredViewAsType(source, R.id.interest_notshown, "field 'interest_notshown'", TextView.class);
    target.liked_byOtheres = Utils.findRequiredViewAsType(source, R.id.liked_byOtheres, "field 'liked_byOtheres'", TextView.class);
    target.calender = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardFragment target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field keeps the fragment from holding the old view hierarchy; any later
    // read of these fields gets null.
    target.refference_no = null;
    target.ref_date = null;
    target.remaining_add_count = null;
    target.address_token = null;
    target.total_profileview = null;
    target.prfile_view_notAvailable = null;
    target.total_profiles_favriote = null;
    target.interest_received = null;
    target.interest_notresponded = null;
    target.interest_notshown = null;
    target.liked_byOtheres = null;
    target.calender = null;
  }
}
