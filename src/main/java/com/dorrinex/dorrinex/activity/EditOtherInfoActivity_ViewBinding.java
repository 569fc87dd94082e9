/*
 * Binds EditOtherInfoActivity's toolbar, five text inputs and family hint icon to its fields, and
 * clears them in unbind. Views are found by id under a root view, which defaults to the decor
 * view, so binding needs the content view already set.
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

import com.dorrinex.dorrinex.R;

public class EditOtherInfoActivity_ViewBinding implements Unbinder {
  private EditOtherInfoActivity target;

  @UiThread
  public EditOtherInfoActivity_ViewBinding(EditOtherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOtherInfoActivity_ViewBinding(EditOtherInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // a different class.
    target.otherInfoToolbar = Utils.findRequiredViewAsType(source, R.id.otherInfoToolbar, "field 'otherInfoToolbar'", Toolbar.class);
    target.otherInfoFamily = Utils.findRequiredViewAsType(source, R.id.otherInfoFamily, "field 'otherInfoFamily'", EditText.class);
    target.otherInfoProperty = Utils.findRequiredViewAsType(source, R.id.otherInfoProperty, "field 'otherInfoProperty'", EditText.class);
    target.otherInfoSurgery = Utils.findRequiredViewAsType(source, R.id.otherInfoSurgery, "field 'otherInfoSurgery'", EditText.class);
    // The id otherInfoHobbies feeds the field spelled otherInfohobbies, and both spellings must
    // stay as they are.
    target.otherInfohobbies = Utils.findRequiredViewAsType(source, R.id.otherInfoHobbies, "field 'otherInfohobbies'", EditText.class);
    target.familyHint = Utils.findRequiredViewAsType(source, R.id.familyHint, "field 'familyHint'", ImageView.class);
    target.otherInfoDisability = Utils.findRequiredViewAsType(source, R.id.otherInfoDisability, "field 'otherInfoDisability'", EditText.class);
  }

  /**
   * Nulls target first so a second call throws, then clears all seven view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditOtherInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherInfoToolbar = null;
    target.otherInfoFamily = null;
    target.otherInfoProperty = null;
    target.otherInfoSurgery = null;
    target.otherInfohobbies = null;
    target.familyHint = null;
    target.otherInfoDisability = null;
  }
}
