/*
 * Binds the views of EditMyPreferenceActivity's layout to that activity's fields and clears them
 * again. The constructor looks up each view by its resource id inside a root view and stores it in
 * the matching field, and unbind sets every one of those fields back to null. A binding is built
 * after the activity's content view is set, and unbind is called no more than once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class EditMyPreferenceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, and a second unbind call is
   * detected that way.
   */
  private EditMyPreferenceActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the lookups fail.
   */
  @UiThread
  public EditMyPreferenceActivity_ViewBinding(EditMyPreferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyPreferenceActivity_ViewBinding(EditMyPreferenceActivity target, View source) {
    this.target = target;

    target.myPreferenceToolbar = Utils.findRequiredViewAsType(source, R.id.myPreferenceToolbar, "field 'myPreferenceToolbar'", Toolbar.class);
    target.myPrefMinHeight = Utils.findRequiredViewAsType(source, R.id.myPrefMinHeight, "field 'myPrefMinHeight'", EditText.class);
    target.myPrefMaxHeight = Utils.findRequiredViewAsType(source, R.id.myPrefMaxHeight, "field 'myPrefMaxHeight'", EditText.class);
    target.myPrefMinAgeDiff = Utils.findRequiredViewAsType(source, R.id.myPrefMinAgeDiff, "field 'myPrefMinAgeDiff'", EditText.class);
    target.myPrefMaxAgeDiff = Utils.findRequiredViewAsType(source, R.id.myPrefMaxAgeDiff, "field 'myPrefMaxAgeDiff'", EditText.class);
    target.myPrefOccupation = Utils.findRequiredViewAsType(source, R.id.myPrefOccupation, "field 'myPrefOccupation'", EditText.class);
    target.myPrefMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.myPrefMonthlyIncome, "field 'myPrefMonthlyIncome'", EditText.class);
    target.myPrefMaritialStatus = Utils.findRequiredViewAsType(source, R.id.myPrefMaritialStatus, "field 'myPrefMaritialStatus'", EditText.class);
    // The physical disability input is the only Spinner bound here. If the layout changes any of
    // these widget types, the class argument must change with it.
    target.myPrefPhysicalDisability = Utils.findRequiredViewAsType(source, R.id.myPrefPhysicalDisability, "field 'myPrefPhysicalDisability'", Spinner.class);
    target.myPrefReligion = Utils.findRequiredViewAsType(source, R.id.myPrefReligion, "field 'myPrefReligion'", EditText.class);
    target.myPrefMotherTongue = Utils.findRequiredViewAsType(source, R.id.myPrefMotherTongue, "field 'myPrefMotherTongue'", EditText.class);
    target.myPrefCaste = Utils.findRequiredViewAsType(source, R.id.myPrefCaste, "field 'myPrefCaste'", EditText.class);
    target.myPrefSubCaste = Utils.findRequiredViewAsType(source, R.id.myPrefSubCaste, "field 'myPrefSubCaste'", EditText.class);
    target.myPrefQualification = Utils.findRequiredViewAsType(source, R.id.myPrefQualification, "field 'myPrefQualification'", EditText.class);
    target.myPrefLivingLocation = Utils.findRequiredViewAsType(source, R.id.myPrefLivingLocation, "field 'myPrefLivingLocation'", EditText.class);
    target.myPrefWorkingLocation = Utils.findRequiredViewAsType(source, R.id.myPrefWorkingLocation, "field 'myPrefWorkingLocation'", EditText.class);
  }

  /**
   * Copies target to a local and nulls the holder first, so a second call finds null and throws
   * IllegalStateException. It then clears each view field so the activity drops the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditMyPreferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPreferenceToolbar = null;
    target.myPrefMinHeight = null;
    target.myPrefMaxHeight = null;
    target.myPrefMinAgeDiff = null;
    target.myPrefMaxAgeDiff = null;
    target.myPrefOccupation = null;
    target.myPrefMonthlyIncome = null;
    target.myPrefMaritialStatus = null;
    target.myPrefPhysicalDisability = null;
    target.myPrefReligion = null;
    target.myPrefMotherTongue = null;
    target.myPrefCaste = null;
    target.myPrefSubCaste = null;
    target.myPrefQualification = null;
    target.myPrefLivingLocation = null;
    target.myPrefWorkingLocation = null;
  }
}
