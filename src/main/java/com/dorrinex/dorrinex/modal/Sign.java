package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Code and name pair for a moon sign option. The code is boxed, so a missing
 * sign_code gives null, not 0.
 */
public class Sign {

    @SerializedName("sign_code")
    @Expose
    private Integer signCode;
    @SerializedName("sign_name")
    @Expose
    private String signName;

    public Integer getSignCode() {
        return signCode;
    }

    public String getSignName() {
        return signName;
    }

}
