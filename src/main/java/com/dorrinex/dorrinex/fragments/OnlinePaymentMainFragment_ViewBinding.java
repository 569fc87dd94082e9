/*
 * Fills and clears the four button fields of OnlinePaymentMainFragment by view id. The constructor
 * looks up each id in the given view and assigns it to the target. unbind nulls those fields and
 * drops the target, so a second unbind finds no target and throws.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class OnlinePaymentMainFragment_ViewBinding implements Unbinder {
    private OnlinePaymentMainFragment target;

    @UiThread
    public OnlinePaymentMainFragment_ViewBinding(OnlinePaymentMainFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the view or is not a Button, naming the
        // field in the message.
        target.payRegFee = Utils.findRequiredViewAsType(source, R.id.payRegFee, "field 'payRegFee'", Button.class);
        target.payRenualFee = Utils.findRequiredViewAsType(source, R.id.payRenualFee, "field 'payRenualFee'", Button.class);
        target.howToPay = Utils.findRequiredViewAsType(source, R.id.howToPay, "field 'howToPay'", Button.class);
        target.paySendPayDetails = Utils.findRequiredViewAsType(source, R.id.paySendPayDetails, "field 'paySendPayDetails'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlinePaymentMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payRegFee = null;
        target.payRenualFee = null;
        target.howToPay = null;
        target.paySendPayDetails = null;
    }
}
