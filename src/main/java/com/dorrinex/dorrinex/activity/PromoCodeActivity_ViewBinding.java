/*
 * Connects PromoCodeActivity's annotated fields to its views. The constructor looks up each id in
 * a source view, which defaults to the window's decor view, and assigns it after a type check.
 * unbind clears the same fields. A view that is missing or of the wrong type fails during
 * construction through Utils.findRequiredViewAsType, and the description string names the field in
 * that error.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class PromoCodeActivity_ViewBinding implements Unbinder {
  private PromoCodeActivity target;

  @UiThread
  public PromoCodeActivity_ViewBinding(PromoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoCodeActivity_ViewBinding(PromoCodeActivity target, View source) {
    // The target is kept only so that unbind can reach its fields later.
    this.target = target;

    target.promoCodeToolbar = Utils.findRequiredViewAsType(source, R.id.promoCodeToolbar, "field 'promoCodeToolbar'", Toolbar.class);
    target.promoDetailsLayout = Utils.findRequiredViewAsType(source, R.id.promoDetailsLayout, "field 'promoDetailsLayout'", LinearLayout.class);
    target.promoCodeTitle = Utils.findRequiredViewAsType(source, R.id.promoCodeTitle, "field 'promoCodeTitle'", TextView.class);
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promoCode, "field 'promoCode'", TextView.class);
    target.promoDiscount = Utils.findRequiredViewAsType(source, R.id.promoDiscount, "field 'promoDiscount'", TextView.class);
    target.promoValidity = Utils.findRequiredViewAsType(source, R.id.promoValidity, "field 'promoValidity'", TextView.class);
    target.promoMessage = Utils.findRequiredViewAsType(source, R.id.promoMessage, "field 'promoMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodeActivity target = this.target;
    // target also serves as the bound flag: unbind sets it to null, so a second call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoCodeToolbar = null;
    target.promoDetailsLayout = null;
    target.promoCodeTitle = null;
    target.promoCode = null;
    target.promoDiscount = null;
    target.promoValidity = null;
    target.promoMessage = null;
  }
}
