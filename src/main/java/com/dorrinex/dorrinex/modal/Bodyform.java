/*
 * Gson entry for one body-form option, pairing a display name with a numeric code. The code is a
 * boxed Integer, so a missing key leaves it null rather than 0.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bodyform {

    @SerializedName("body_form_name")
    @Expose
    private String bodyFormName;
    @SerializedName("body_form_code")
    @Expose
    private Integer bodyFormCode;

    public String getBodyFormName() {
        return bodyFormName;
    }

    public void setBodyFormName(String bodyFormName) {
        this.bodyFormName = bodyFormName;
    }

    public Integer getBodyFormCode() {
        return bodyFormCode;
    }

    public void setBodyFormCode(Integer bodyFormCode) {
        this.bodyFormCode = bodyFormCode;
    }

}
