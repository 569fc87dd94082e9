/*
 * Gson model pairing an integer smoke_code with its smoke_name, with a getter and setter for each.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Smoke {

    @SerializedName("smoke_code")
    @Expose
    private Integer smokeCode;
    @SerializedName("smoke_name")
    @Expose
    private String smokeName;

    public String getSmokeName() {
        return smokeName;
    }

    public void setSmokeName(String smokeName) {
        this.smokeName = smokeName;
    }

    public Integer getSmokeCode() {
        return smokeCode;
    }

    public void setSmokeCode(Integer smokeCode) {
        this.smokeCode = smokeCode;
    }

}
