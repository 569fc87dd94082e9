/*
 * Connects the activity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup requires a view of the
 * stated type, so a missing id or a wrong class fails during binding with a message that names the
 * field. Fields without @BindView, such as drawerLayout, are not touched here.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

/**
 * Keeps the activity until unbind, so it can null the same twelve fields the constructor set.
 */
public class EditServiceInfoActivity_ViewBinding implements Unbinder {
  private EditServiceInfoActivity target;

  @UiThread
  public EditServiceInfoActivity_ViewBinding(EditServiceInfoActivity target) {
    // Uses the decor view as the search root, so binding must happen after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditServiceInfoActivity_ViewBinding(EditServiceInfoActivity target, View source) {
    this.target = target;

    // The id and the quoted field name feed the error raised when a view is missing or has another
    // type.
    target.serviceInfoToolbar = Utils.findRequiredViewAsType(source, R.id.serviceInfoToolbar, "field 'serviceInfoToolbar'", Toolbar.class);
    target.serviceInfoOrg = Utils.findRequiredViewAsType(source, R.id.serviceInfoOrg, "field 'serviceInfoOrg'", EditText.class);
    target.serviceInfoRelatedWith = Utils.findRequiredViewAsType(source, R.id.serviceInfoRelatedWith, "field 'serviceInfoRelatedWith'", EditText.class);
    target.serviceInfoOrgType = Utils.findRequiredViewAsType(source, R.id.serviceInfoOrgType, "field 'serviceInfoOrgType'", EditText.class);
    target.serviceInfoPosition = Utils.findRequiredViewAsType(source, R.id.serviceInfoPosition, "field 'serviceInfoPosition'", EditText.class);
    target.serviceInfoStatus = Utils.findRequiredViewAsType(source, R.id.serviceInfoStatus, "field 'serviceInfoStatus'", Spinner.class);
    target.serviceInfoExperiance = Utils.findRequiredViewAsType(source, R.id.serviceInfoExperiance, "field 'serviceInfoExperiance'", EditText.class);
    target.serviceInfoAddress = Utils.findRequiredViewAsType(source, R.id.serviceInfoAddress, "field 'serviceInfoAddress'", EditText.class);
    target.serviceRelatedWithHint = Utils.findRequiredViewAsType(source, R.id.serviceRelatedWithHint, "field 'serviceRelatedWithHint'", ImageView.class);
    target.serviceOrganisationTypeHint = Utils.findRequiredViewAsType(source, R.id.serviceOrganisationTypeHint, "field 'serviceOrganisationTypeHint'", ImageView.class);
    target.servicePositionHint = Utils.findRequiredViewAsType(source, R.id.servicePositionHint, "field 'servicePositionHint'", ImageView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditServiceInfoActivity target = this.target;
    // A second unbind throws instead of repeating silently. target is cleared first, so the fields
    // are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceInfoToolbar = null;
    target.serviceInfoOrg = null;
    target.serviceInfoRelatedWith = null;
    target.serviceInfoOrgType = null;
    target.serviceInfoPosition = null;
    target.serviceInfoStatus = null;
    target.serviceInfoExperiance = null;
    target.serviceInfoAddress = null;
    target.serviceRelatedWithHint = null;
    target.serviceOrganisationTypeHint = null;
    target.servicePositionHint = null;
    target.navigationView = null;
  }
}
