/*
 * Read-only Gson model for one religion list entry, holding only its code as a string.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Religion {

    @SerializedName("religion_code")
    @Expose
    private String religionCode;

    public String getReligionCode() {
        return religionCode;
    }
}
