/*
 * Gson model pairing an integer nadd_code with its nadd_name string, with a getter and setter for
 * each.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Nadd {

    @SerializedName("nadd_code")
    @Expose
    private Integer naddCode;
    @SerializedName("nadd_name")
    @Expose
    private String naddName;

    public Integer getNaddCode() {
        return naddCode;
    }

    public void setNaddCode(Integer naddCode) {
        this.naddCode = naddCode;
    }

    public String getNaddName() {
        return naddName;
    }

    public void setNaddName(String naddName) {
        this.naddName = naddName;
    }

}
