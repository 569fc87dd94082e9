/*
 * Connects StatisticsActivity's annotated fields to views found in a root view, and clears them
 * again. The two-argument constructor looks up each id in source and assigns the view straight to
 * the target field; the one-argument form uses the activity's decor view as source. unbind nulls
 * the same fields and can succeed only once per binding, since it throws when target is already
 * null.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; set to null on the first unbind.
   */
  private StatisticsActivity target;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message built from the description string when the id
    // is absent from source or the view is not of the given class. A layout that drops any of
    // these ids therefore fails at bind time rather than later.
    target.toolbarInStatisticsActivity = Utils.findRequiredViewAsType(source, R.id.toolbarInStatisticsActivity, "field 'toolbarInStatisticsActivity'", Toolbar.class);
    target.refference_no = Utils.findRequiredViewAsType(source, R.id.refference_no, "field 'refference_no'", TextView.class);
    target.ref_date = Utils.findRequiredViewAsType(source, R.id.ref_date, "field 'ref_date'", TextView.class);
    target.remaining_add_count = Utils.findRequiredViewAsType(source, R.id.remaining_add_count, "field 'remaining_add_count'", TextView.class);
    target.address_token = Utils.findRequiredViewAsType(source, R.id.address_token, "field 'address_token'", TextView.class);
    target.total_profileview = Utils.findRequiredViewAsType(source, R.id.total_profileview, "field 'total_profileview'", TextView.class);
    target.prfile_view_notAvailable = Utils.findRequiredViewAsType(source, R.id.prfile_view_notAvailable, "field 'prfile_view_notAvailable'", TextView.class);
    // This is the only pairing whose id and field names differ: id total_profiles fills
    // total_profiles_favriote.
    target.total_profiles_favriote = Utils.findRequiredViewAsType(source, R.id.total_profiles, "field 'total_profiles_favriote'", TextView.class);
    target.interest_received = Utils.findRequiredViewAsType(source, R.id.interest_received, "field 'interest_received'", TextView.class);
    target.interest_notresponded = Utils.findRequiredViewAsType(source, R.id.interest_notresponded, "field 'interest_notresponded'", TextView.class);
    target.dashboard_profile_name = Utils.findRequiredViewAsType(source, R.id.dashboard_profile_name, "field 'dashboard_profile_name'", TextView.class);
    target.matchCountGeneralInfo = Utils.findRequiredViewAsType(source, R.id.matchCountGeneralInfo, "field 'matchCountGeneralInfo'", TextView.class);
    target.untouchGeneralInfo = Utils.findRequiredViewAsType(source, R.id.untouchGeneralInfo, "field 'untouchGeneralInfo'", TextView.class);
    target.infoTakenGenerallist = Utils.findRequiredViewAsType(source, R.id.infoTakenGenerallist, "field 'infoTakenGenerallist'", TextView.class);
    target.matchCountOnesideInfo = Utils.findRequiredViewAsType(source, R.id.matchCountOnesideInfo, "field 'matchCountOnesideInfo'", TextView.class);
    target.untouchOnesideInfo = Utils.findRequiredViewAsType(source, R.id.untouchOnesideInfo, "field 'untouchOnesideInfo'", TextView.class);
    target.infoTakenOnesideInfo = Utils.findRequiredViewAsType(source, R.id.infoTakenOnesideInfo, "field 'infoTakenOnesideInfo'", TextView.class);
    target.interest_notshown = Utils.findRequiredViewAsType(source, R.id.interest_notshown, "field 'interest_notshown'", TextView.class);
    target.liked_byOtheres = Utils.findRequiredViewAsType(source, R.id.liked_byOtheres, "field 'liked_byOtheres'", TextView.class);
    target.calender = Utils.findRequiredViewAsType(source, R.id.calender, "field 'calender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so this binding no
    // longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so this list must be kept in step with the
    // assignments above.
    target.toolbarInStatisticsActivity = null;
    target.refference_no = null;
    target.ref_date = null;
    target.remaining_add_count = null;
    target.address_token = null;
    target.total_profileview = null;
    target.prfile_view_notAvailable = null;
    target.total_profiles_favriote = null;
    target.interest_received = null;
    target.interest_notresponded = null;
    target.dashboard_profile_name = null;
    target.matchCountGeneralInfo = null;
    target.untouchGeneralInfo = null;
    target.infoTakenGenerallist = null;
    target.matchCountOnesideInfo = null;
    target.untouchOnesideInfo = null;
    target.infoTakenOnesideInfo = null;
    target.interest_notshown = null;
    target.liked_byOtheres = null;
    target.calender = null;
  }
}
