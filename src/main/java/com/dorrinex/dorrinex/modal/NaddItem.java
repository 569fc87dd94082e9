/*
 * Read-only Gson model carrying just the nadd_name string of one entry.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NaddItem {

    @SerializedName("nadd_name")
    @Expose
    private String naddName;

    public String getNaddName() {
        return naddName;
    }
}
