/*
 * Gson model pairing an integer rass_code with its rass_name, with a getter and setter for each.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Raa {

    /**
     * The class is Raa, but the keys are rass_code and rass_name; Gson goes by these strings, not
     * by the class name.
     */
    @SerializedName("rass_code")
    @Expose
    private Integer rassCode;
    @SerializedName("rass_name")
    @Expose
    private String rassName;

    public Integer getRassCode() {
        return rassCode;
    }

    public void setRassCode(Integer rassCode) {
        this.rassCode = rassCode;
    }

    public String getRassName() {
        return rassName;
    }

    public void setRassName(String rassName) {
        this.rassName = rassName;
    }

}
