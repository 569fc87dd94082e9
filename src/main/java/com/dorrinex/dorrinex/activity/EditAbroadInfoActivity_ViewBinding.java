/*
 * Binds the seven annotated views of EditAbroadInfoActivity by looking each id up in a source view
 * and assigning it to the matching field. unbind sets all of them back to null, and a second
 * unbind call throws.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class EditAbroadInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private EditAbroadInfoActivity target;

  @UiThread
  public EditAbroadInfoActivity_ViewBinding(EditAbroadInfoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAbroadInfoActivity_ViewBinding(EditAbroadInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name is used in that exception's message.
    target.abroadInfoToolbar = Utils.findRequiredViewAsType(source, R.id.abroadInfoToolbar, "field 'abroadInfoToolbar'", Toolbar.class);
    target.editAbroadCountry = Utils.findRequiredViewAsType(source, R.id.editAbroadCountry, "field 'editAbroadCountry'", EditText.class);
    target.editAbroadTypeOfVisa = Utils.findRequiredViewAsType(source, R.id.editAbroadTypeOfVisa, "field 'editAbroadTypeOfVisa'", EditText.class);
    target.editAbroadYearOfStay = Utils.findRequiredViewAsType(source, R.id.editAbroadYearOfStay, "field 'editAbroadYearOfStay'", EditText.class);
    target.editAbroadCitizenOf = Utils.findRequiredViewAsType(source, R.id.editAbroadCitizenOf, "field 'editAbroadCitizenOf'", EditText.class);
    target.editAbroadTypeOfStay = Utils.findRequiredViewAsType(source, R.id.editAbroadTypeOfStay, "field 'editAbroadTypeOfStay'", EditText.class);
    target.editAbroadRemark = Utils.findRequiredViewAsType(source, R.id.editAbroadRemark, "field 'editAbroadRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAbroadInfoActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abroadInfoToolbar = null;
    target.editAbroadCountry = null;
    target.editAbroadTypeOfVisa = null;
    target.editAbroadYearOfStay = null;
    target.editAbroadCitizenOf = null;
    target.editAbroadTypeOfStay = null;
    target.editAbroadRemark = null;
  }
}
