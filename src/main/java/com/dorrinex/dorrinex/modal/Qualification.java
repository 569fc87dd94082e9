/*
 * Read-only Gson model for one qualification list entry, holding only its code as a string.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Qualification {

    @SerializedName("qualification_code")
    @Expose
    private String qualificationCode;

    public String getQualificationCode() {
        return qualificationCode;
    }
}
