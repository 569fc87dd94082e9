/*
 * Read-only Gson model for one sub_caste list entry, holding only its code as a string.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCaste {

    @SerializedName("sub_caste_code")
    @Expose
    private String subCasteCode;

    public String getSubCasteCode() {
        return subCasteCode;
    }
}
