/*
 * Gson entry carrying only a caste code string, with no setter.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Caste {

    @SerializedName("caste_code")
    @Expose
    private String casteCode;

    public String getCasteCode() {
        return casteCode;
    }

}
