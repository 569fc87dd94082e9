/*
 * Connects the fields of a FilterMatchListActivity to the views in its layout and later
 * disconnects them. The constructor finds twenty views under a root view and stores them in the
 * activity: a toolbar, fifteen edit texts for the filter criteria, two spinners, and the
 * navigation view and drawer layout of a right-hand drawer. Call unbind() once after construction.
 * It clears the held activity and nulls the same twenty fields, so the activity no longer holds
 * its views. A second call fails.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

public class FilterMatchListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which marks the bindings as cleared.
   */
  private FilterMatchListActivity target;

  @UiThread
  public FilterMatchListActivity_ViewBinding(FilterMatchListActivity target) {
    // Searches the whole window through its decor view, so setContentView must have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterMatchListActivity_ViewBinding(FilterMatchListActivity target, View source) {
    this.target = target;

    // Any id missing under source, or bound to a view of another type, makes the lookup throw with
    // the quoted field description, so the layout must contain all twenty views.
    target.filterMatchToolbar = Utils.findRequiredViewAsType(source, R.id.filterMatchToolbar, "field 'filterMatchToolbar'", Toolbar.class);
    // Height and age-difference bounds are bound as plain EditText fields; nothing here parses or
    // range-checks their text.
    target.filterMatchMinHeight = Utils.findRequiredViewAsType(source, R.id.filterMatchMinHeight, "field 'filterMatchMinHeight'", EditText.class);
    target.filterMatchMaxHeight = Utils.findRequiredViewAsType(source, R.id.filterMatchMaxHeight, "field 'filterMatchMaxHeight'", EditText.class);
    target.filterMatchMinAgeDiff = Utils.findRequiredViewAsType(source, R.id.filterMatchMinAgeDiff, "field 'filterMatchMinAgeDiff'", EditText.class);
    target.filterMatchMaxAgeDiff = Utils.findRequiredViewAsType(source, R.id.filterMatchMaxAgeDiff, "field 'filterMatchMaxAgeDiff'", EditText.class);
    target.filterMatchOccupation = Utils.findRequiredViewAsType(source, R.id.filterMatchOccupation, "field 'filterMatchOccupation'", EditText.class);
    target.filterMatchMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.filterMatchMonthlyIncome, "field 'filterMatchMonthlyIncome'", EditText.class);
    target.filterMatchMaritialStatus = Utils.findRequiredViewAsType(source, R.id.filterMatchMaritialStatus, "field 'filterMatchMaritialStatus'", EditText.class);
    target.filterMatchPhysicalDisability = Utils.findRequiredViewAsType(source, R.id.filterMatchPhysicalDisability, "field 'filterMatchPhysicalDisability'", Spinner.class);
    target.filterMatchListOfMatchCandidate = Utils.findRequiredViewAsType(source, R.id.filterMatchListOfMatchCandidate, "field 'filterMatchListOfMatchCandidate'", Spinner.class);
    target.filterMatchReligion = Utils.findRequiredViewAsType(source, R.id.filterMatchReligion, "field 'filterMatchReligion'", EditText.class);
    target.filterMatchMotherTongue = Utils.findRequiredViewAsType(source, R.id.filterMatchMotherTongue, "field 'filterMatchMotherTongue'", EditText.class);
    target.filterMatchCaste = Utils.findRequiredViewAsType(source, R.id.filterMatchCaste, "field 'filterMatchCaste'", EditText.class);
    target.filterMatchSubCaste = Utils.findRequiredViewAsType(source, R.id.filterMatchSubCaste, "field 'filterMatchSubCaste'", EditText.class);
    target.filterMatchQualification = Utils.findRequiredViewAsType(source, R.id.filterMatchQualification, "field 'filterMatchQualification'", EditText.class);
    target.filterMatchLivingLocation = Utils.findRequiredViewAsType(source, R.id.filterMatchLivingLocation, "field 'filterMatchLivingLocation'", EditText.class);
    target.filterMatchWorkingLocation = Utils.findRequiredViewAsType(source, R.id.filterMatchWorkingLocation, "field 'filterMatchWorkingLocation'", EditText.class);
    // The keyword field is found by id filterMatchKeyword, which is not the id
    // FilterBestMatchesActivity uses for its field of the same name.
    target.keyWordSearch = Utils.findRequiredViewAsType(source, R.id.filterMatchKeyword, "field 'keyWordSearch'", EditText.class);
    // The drawer's navigation view and the drawer layout use their own ids, so the layout must
    // include the right-drawer views as well as the filter form.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.right_drawer_registration, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local first, so the fields can be cleared after the member is
    // set to null.
    FilterMatchListActivity target = this.target;
    // Guards against calling unbind() twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference in the order it was bound, so the activity no longer points to
    // any view once this returns.
    target.filterMatchToolbar = null;
    target.filterMatchMinHeight = null;
    target.filterMatchMaxHeight = null;
    target.filterMatchMinAgeDiff = null;
    target.filterMatchMaxAgeDiff = null;
    target.filterMatchOccupation = null;
    target.filterMatchMonthlyIncome = null;
    target.filterMatchMaritialStatus = null;
    target.filterMatchPhysicalDisability = null;
    target.filterMatchListOfMatchCandidate = null;
    target.filterMatchReligion = null;
    target.filterMatchMotherTongue = null;
    target.filterMatchCaste = null;
    target.filterMatchSubCaste = null;
    target.filterMatchQualification = null;
    target.filterMatchLivingLocation = null;
    target.filterMatchWorkingLocation = null;
    target.keyWordSearch = null;
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
