/*
 * Gson model for one mother_tongue list entry, holding only its language_code as a string.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MotherTongue {

    @SerializedName("language_code")
    @Expose
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }
}
