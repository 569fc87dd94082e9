/*
 * Connects ChnagePasswordFragment's three text fields and submit button to the inflated layout by
 * id and type in the constructor. unbind nulls them again and throws if the binding was already
 * cleared.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ChnagePasswordFragment_ViewBinding implements Unbinder {
  private ChnagePasswordFragment target;

  @UiThread
  public ChnagePasswordFragment_ViewBinding(ChnagePasswordFragment target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing or has another type, naming the field in the error.
    target.oldPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.old_password_edittext, "field 'oldPasswordEdittext'", EditText.class);
    target.newPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.new_password_edittext, "field 'newPasswordEdittext'", EditText.class);
    target.confirmPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.confirm_password_edittext, "field 'confirmPasswordEdittext'", EditText.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.change_password_submit_button, "field 'submitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag, so it is checked and cleared before the fields are nulled.
    ChnagePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEdittext = null;
    target.newPasswordEdittext = null;
    target.confirmPasswordEdittext = null;
    target.submitButton = null;
  }
}
