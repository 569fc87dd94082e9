/*
 * Binds PaymentMenuActivity's toolbar by id into its field and clears it on unbind. The
 * one-argument constructor searches from the window's decor view, and the lookup throws if the id
 * is absent or is not a Toolbar.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class PaymentMenuActivity_ViewBinding implements Unbinder {
  private PaymentMenuActivity target;

  @UiThread
  public PaymentMenuActivity_ViewBinding(PaymentMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMenuActivity_ViewBinding(PaymentMenuActivity target, View source) {
    this.target = target;

    target.paymentToolbar = Utils.findRequiredViewAsType(source, R.id.paymentToolbar, "field 'paymentToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMenuActivity target = this.target;
    // target is cleared first, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentToolbar = null;
  }
}
