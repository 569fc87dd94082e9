/*
 * Connects the payment form's views to the fields of a SendPaymentDetails fragment and releases
 * them again. The constructor finds each view by id under the root view, checks its type and
 * assigns it; unbind clears the target and then nulls each of those fields. A lookup fails at once
 * when an id is missing or a view has the wrong type, and a second unbind throws.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class SendPaymentDetails_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeat call is detected.
   */
  private SendPaymentDetails target;

  @UiThread
  public SendPaymentDetails_ViewBinding(SendPaymentDetails target, View source) {
    this.target = target;

    // Seven text inputs, the mode spinner and the submit button are looked up; the quoted text
    // names the field if a lookup fails.
    target.amountPayment = Utils.findRequiredViewAsType(source, R.id.amount_payment, "field 'amountPayment'", EditText.class);
    target.bankPayment = Utils.findRequiredViewAsType(source, R.id.bank_payment, "field 'bankPayment'", EditText.class);
    target.branchPayment = Utils.findRequiredViewAsType(source, R.id.branch_payment, "field 'branchPayment'", EditText.class);
    target.accountNoPayment = Utils.findRequiredViewAsType(source, R.id.account_no_payment, "field 'accountNoPayment'", EditText.class);
    target.transactionIdPayment = Utils.findRequiredViewAsType(source, R.id.transaction_id_payment, "field 'transactionIdPayment'", EditText.class);
    target.paymentDate = Utils.findRequiredViewAsType(source, R.id.payment_date, "field 'paymentDate'", EditText.class);
    target.remarkPayment = Utils.findRequiredViewAsType(source, R.id.remark_payment, "field 'remarkPayment'", EditText.class);
    target.paymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentMode'", Spinner.class);
    target.submitPaymentDetails = Utils.findRequiredViewAsType(source, R.id.submit_button_payment, "field 'submitPaymentDetails'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPaymentDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of running again.
    this.target = null;

    // After these assignments the fragment holds no references to the form's views.
    target.amountPayment = null;
    target.bankPayment = null;
    target.branchPayment = null;
    target.accountNoPayment = null;
    target.transactionIdPayment = null;
    target.paymentDate = null;
    target.remarkPayment = null;
    target.paymentMode = null;
    target.submitPaymentDetails = null;
  }
}
