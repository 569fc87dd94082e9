/*
 * Read-only Gson model carrying just the rass_name string of one entry.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RassItem {

    @SerializedName("rass_name")
    @Expose
    private String rassName;

    public String getRassName() {
        return rassName;
    }
}
