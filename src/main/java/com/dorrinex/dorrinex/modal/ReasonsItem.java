/*
 * Read-only Gson model for one reason entry, holding a cname string and an integer ccode.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReasonsItem {

    @SerializedName("cname")
    @Expose
    private String cname;

    public int getCcode() {
        return ccode;
    }

    public String getCname() {
        return cname;
    }

    @SerializedName("ccode")
    @Expose
    private int ccode;
}
