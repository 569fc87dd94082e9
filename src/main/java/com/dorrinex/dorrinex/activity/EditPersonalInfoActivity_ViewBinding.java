/*
 * Finds each widget of the personal-info editing screen in a view tree, stores it in the matching
 * field of the activity, and clears those fields again on unbind. The one-argument constructor
 * uses the activity's window decor view as the root, and the two-argument constructor searches
 * whatever root it is given. The `target` reference links the two phases: the constructor sets it,
 * and `unbind` nulls it along with every bound field. A second `unbind` call throws. Binding must
 * run after the layout holding these ids is in place, or the first lookup fails.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; set by the constructor and nulled by unbind, which
   * uses null to detect a repeated unbind.
   */
  private EditPersonalInfoActivity target;

  /**
   * Delegates with the window decor view as root, so every id in the activity's content view can
   * be reached by the lookups below.
   */
  @UiThread
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target, View source) {
    // Stored before any lookup; if a lookup throws, the constructor fails and no binding object
    // exists to unbind.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view is not of the given class; a widget type changed in the
    // layout must be changed here and in the activity field too.
    target.personalInfoToolbar = Utils.findRequiredViewAsType(source, R.id.personalInfoToolbar, "field 'personalInfoToolbar'", Toolbar.class);
    target.personalInfoMaritialStatus = Utils.findRequiredViewAsType(source, R.id.personalInfoMaritialStatus, "field 'personalInfoMaritialStatus'", EditText.class);
    target.personalInfoReligion = Utils.findRequiredViewAsType(source, R.id.personalInfoReligion, "field 'personalInfoReligion'", EditText.class);
    target.personalInfoCaste = Utils.findRequiredViewAsType(source, R.id.personalInfoCaste, "field 'personalInfoCaste'", EditText.class);
    target.personalInfoSubCaste = Utils.findRequiredViewAsType(source, R.id.personalInfoSubCaste, "field 'personalInfoSubCaste'", EditText.class);
    target.personalInfoMotherTongue = Utils.findRequiredViewAsType(source, R.id.personalInfoMotherTongue, "field 'personalInfoMotherTongue'", EditText.class);
    target.personalInfoOccupation = Utils.findRequiredViewAsType(source, R.id.personalInfoOccupation, "field 'personalInfoOccupation'", EditText.class);
    target.personalInfoMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.personalInfoMonthlyIncome, "field 'personalInfoMonthlyIncome'", EditText.class);
    target.personalInfoWorkingCity = Utils.findRequiredViewAsType(source, R.id.personalInfoWorkingCity, "field 'personalInfoWorkingCity'", EditText.class);
    target.personalInfoColor = Utils.findRequiredViewAsType(source, R.id.personalInfoColor, "field 'personalInfoColor'", EditText.class);
    target.personalInfoBodyForm = Utils.findRequiredViewAsType(source, R.id.personalInfoBodyForm, "field 'personalInfoBodyForm'", EditText.class);
    // Spectacles, physical disability, smoking, drinking and diet are bound as Spinner, while the
    // other personal-info inputs are EditText; swapping a widget type in the layout breaks the
    // cast at this point.
    target.personalInfoSpectacles = Utils.findRequiredViewAsType(source, R.id.personalInfoSpectacles, "field 'personalInfoSpectacles'", Spinner.class);
    target.personalInfoBloodGroup = Utils.findRequiredViewAsType(source, R.id.personalInfoBloodGroup, "field 'personalInfoBloodGroup'", EditText.class);
    target.personalInfoPhysicalDisability = Utils.findRequiredViewAsType(source, R.id.personalInfoPhysicalDisability, "field 'personalInfoPhysicalDisability'", Spinner.class);
    target.personalInfoSmoking = Utils.findRequiredViewAsType(source, R.id.personalInfoSmoking, "field 'personalInfoSmoking'", Spinner.class);
    target.personalInfoDrinking = Utils.findRequiredViewAsType(source, R.id.personalInfoDrinking, "field 'personalInfoDrinking'", Spinner.class);
    target.personalInfoDiet = Utils.findRequiredViewAsType(source, R.id.personalInfoDiet, "field 'personalInfoDiet'", Spinner.class);
    target.personalInfoMoonSign = Utils.findRequiredViewAsType(source, R.id.personalInfoMoonSign, "field 'personalInfoMoonSign'", EditText.class);
    target.personalInfoRemark = Utils.findRequiredViewAsType(source, R.id.personalInfoRemark, "field 'personalInfoRemark'", EditText.class);
    // The ids here differ from the field names, and the quoted description uses the field name, so
    // a failure message names navigationView or drawerLayout rather than the id.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.right_drawer_registration, "field 'drawerLayout'", DrawerLayout.class);
    // Hint icons beside individual inputs, bound as plain ImageView.
    target.personalRemarkHint = Utils.findRequiredViewAsType(source, R.id.personalRemarkHint, "field 'personalRemarkHint'", ImageView.class);
    target.casteHint = Utils.findRequiredViewAsType(source, R.id.casteHint, "field 'casteHint'", ImageView.class);
    target.subCasteHint = Utils.findRequiredViewAsType(source, R.id.subCasteHint, "field 'subCasteHint'", ImageView.class);
    target.workingCityHint = Utils.findRequiredViewAsType(source, R.id.workingCityHint, "field 'workingCityHint'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call it (CallSuper); it throws if target is already null, so
   * it can run successfully only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a call that stopped partway counts as unbound and a retry
    // throws instead of reusing a half-cleared target.
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no view references afterwards;
    // a lookup added to the constructor needs a matching line here.
    target.personalInfoToolbar = null;
    target.personalInfoMaritialStatus = null;
    target.personalInfoReligion = null;
    target.personalInfoCaste = null;
    target.personalInfoSubCaste = null;
    target.personalInfoMotherTongue = null;
    target.personalInfoOccupation = null;
    target.personalInfoMonthlyIncome = null;
    target.personalInfoWorkingCity = null;
    target.personalInfoColor = null;
    target.personalInfoBodyForm = null;
    target.personalInfoSpectacles = null;
    target.personalInfoBloodGroup = null;
    target.personalInfoPhysicalDisability = null;
    target.personalInfoSmoking = null;
    target.personalInfoDrinking = null;
    target.personalInfoDiet = null;
    target.personalInfoMoonSign = null;
    target.personalInfoRemark = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.personalRemarkHint = null;
    target.casteHint = null;
    target.subCasteHint = null;
    target.workingCityHint = null;
  }
}
