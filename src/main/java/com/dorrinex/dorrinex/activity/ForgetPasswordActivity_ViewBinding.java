/*
 * Connects the eight views of ForgetPasswordActivity to its fields and later releases them. The
 * constructor finds the toolbar, six edit texts and the send button under a root view. unbind()
 * clears the held activity and nulls the same eight fields; call it once after construction.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the id is missing or the view has the
    // wrong type; binding stops at the first failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.forgetpass_toolbar, "field 'toolbar'", Toolbar.class);
    target.forgetpass_firstname = Utils.findRequiredViewAsType(source, R.id.forgetpass_firstname, "field 'forgetpass_firstname'", EditText.class);
    target.forgetpass_middlename = Utils.findRequiredViewAsType(source, R.id.forgetpass_middlename, "field 'forgetpass_middlename'", EditText.class);
    target.forgetpass_lastname = Utils.findRequiredViewAsType(source, R.id.forgetpass_lastname, "field 'forgetpass_lastname'", EditText.class);
    target.forgetpass_email = Utils.findRequiredViewAsType(source, R.id.forgetpass_email, "field 'forgetpass_email'", EditText.class);
    target.forgetpass_contact_no = Utils.findRequiredViewAsType(source, R.id.forgetpass_contact_no, "field 'forgetpass_contact_no'", EditText.class);
    target.forgetpass_otherdetails = Utils.findRequiredViewAsType(source, R.id.forgetpass_otherdetails, "field 'forgetpass_otherdetails'", EditText.class);
    // The send button is bound last, but the activity only attaches its click listener after
    // binding has finished.
    target.forget_pass_send = Utils.findRequiredViewAsType(source, R.id.forget_pass_send, "field 'forget_pass_send'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A null member means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.forgetpass_firstname = null;
    target.forgetpass_middlename = null;
    target.forgetpass_lastname = null;
    target.forgetpass_email = null;
    target.forgetpass_contact_no = null;
    target.forgetpass_otherdetails = null;
    target.forget_pass_send = null;
  }
}
