/*
 * Connects OnlinePaymentFragment's six view fields to views in its inflated layout and clears them
 * again. The constructor looks up each view by id and assigns it to the target, and unbind drops
 * the target and nulls the same fields.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class OnlinePaymentFragment_ViewBinding implements Unbinder {
  private OnlinePaymentFragment target;

  @UiThread
  public OnlinePaymentFragment_ViewBinding(OnlinePaymentFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is of
    // another type, so the layout must contain all six ids.
    target.payOnlineBtn = Utils.findRequiredViewAsType(source, R.id.pay_online_btn, "field 'payOnlineBtn'", Button.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutData'", LinearLayout.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.imageView_network_error, "field 'imageViewNetworkError'", ImageView.class);
    target.promoCodeLink = Utils.findRequiredViewAsType(source, R.id.promo_link_text_view, "field 'promoCodeLink'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_text_view, "field 'amountTextView'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePaymentFragment target = this.target;
    // Because target is nulled first, a second unbind fails with IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled the fragment no longer holds its views, and they must not be
    // used until bound again.
    target.payOnlineBtn = null;
    target.layoutData = null;
    target.imageViewNetworkError = null;
    target.promoCodeLink = null;
    target.amountTextView = null;
    target.totalAmount = null;
  }
}
