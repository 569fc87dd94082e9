/*
 * Connects RegisterSmsActivity's view fields to the views with their ids and clears them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * looks up each id in the given source view and assigns the field. unbind nulls each bound field
 * and the held target, so the instance cannot be reused.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class RegisterSmsActivity_ViewBinding implements Unbinder {
  private RegisterSmsActivity target;

  /**
   * Uses the decor view, so the activity's content view must already be set, as
   * RegisterSmsActivity does with setContentView before binding.
   */
  @UiThread
  public RegisterSmsActivity_ViewBinding(RegisterSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSmsActivity_ViewBinding(RegisterSmsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not of the named class, so a
    // layout that loses one of these ids fails at bind time rather than later.
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_number_btn, "field 'registerBtn'", Button.class);
    target.mobileDetails = Utils.findRequiredViewAsType(source, R.id.mobileDetails, "field 'mobileDetails'", TextView.class);
    target.layoutRegisterNumberNotAvailable = Utils.findRequiredViewAsType(source, R.id.layoutRegisterNumberNotAvailable, "field 'layoutRegisterNumberNotAvailable'", LinearLayout.class);
    target.layoutRegisterNumberAvailable = Utils.findRequiredViewAsType(source, R.id.layoutRegisterNumberAvailable, "field 'layoutRegisterNumberAvailable'", RelativeLayout.class);
    target.sendRegisterNumberMessege = Utils.findRequiredViewAsType(source, R.id.sendRegisterNumberMessege, "field 'sendRegisterNumberMessege'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.registerToolbar, "field 'toolbar'", Toolbar.class);
    target.registerNumber = Utils.findRequiredViewAsType(source, R.id.register_sms_number, "field 'registerNumber'", EditText.class);
    target.register_sms_Hint = Utils.findRequiredViewAsType(source, R.id.register_sms_Hint, "field 'register_sms_Hint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSmsActivity target = this.target;
    // A null target marks an instance that was already unbound. Clearing it before the fields
    // makes this check catch a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerBtn = null;
    target.mobileDetails = null;
    target.layoutRegisterNumberNotAvailable = null;
    target.layoutRegisterNumberAvailable = null;
    target.sendRegisterNumberMessege = null;
    target.toolbar = null;
    target.registerNumber = null;
    target.register_sms_Hint = null;
  }
}
