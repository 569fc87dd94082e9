/*
 * Holds one payment mode as two strings that Gson fills from payment_mode_code and
 * payment_mode_name. With only getters, a key missing from the JSON stays null.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Code and name pair for an offline payment mode.
 */
public class PaymentMode {

    @SerializedName("payment_mode_code")
    @Expose
    private String paymentModeCode;
    @SerializedName("payment_mode_name")
    @Expose
    private String paymentModeName;

    public String getPaymentModeCode() {
        return paymentModeCode;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

}
