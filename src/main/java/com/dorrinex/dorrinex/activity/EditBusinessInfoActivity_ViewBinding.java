/*
 * Looks up EditBusinessInfoActivity's toolbar, three text fields, a hint image and the right
 * drawer's navigation view by id, and stores each on the matching activity field. unbind later
 * sets those same fields back to null and drops the activity reference. A binding can therefore be
 * released only once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

public class EditBusinessInfoActivity_ViewBinding implements Unbinder {
  private EditBusinessInfoActivity target;

  @UiThread
  public EditBusinessInfoActivity_ViewBinding(EditBusinessInfoActivity target) {
    // With only the activity given, the search starts at its window's decor view, so any view in
    // the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBusinessInfoActivity_ViewBinding(EditBusinessInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.businessInfoToolbar = Utils.findRequiredViewAsType(source, R.id.businessInfoToolbar, "field 'businessInfoToolbar'", Toolbar.class);
    target.businessInfoOrg = Utils.findRequiredViewAsType(source, R.id.businessInfoOrg, "field 'businessInfoOrg'", EditText.class);
    target.businessInfoRelatedWith = Utils.findRequiredViewAsType(source, R.id.businessInfoRelatedWith, "field 'businessInfoRelatedWith'", EditText.class);
    target.businessInfoAddress = Utils.findRequiredViewAsType(source, R.id.businessInfoAddress, "field 'businessInfoAddress'", EditText.class);
    target.organisationRelatedWithHint = Utils.findRequiredViewAsType(source, R.id.organisationRelatedWithHint, "field 'organisationRelatedWithHint'", ImageView.class);
    // The navigationView field is filled from the id navigation_view_right_drawer, not from an id
    // of the same name.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBusinessInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of clearing
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessInfoToolbar = null;
    target.businessInfoOrg = null;
    target.businessInfoRelatedWith = null;
    target.businessInfoAddress = null;
    target.organisationRelatedWithHint = null;
    target.navigationView = null;
  }
}
