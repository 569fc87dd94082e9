/*
 * Pairs a numeric code with a display name for one gotra choice, read by Gson from the gotra_code
 * and gotra_name keys.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gotra {

    /**
     * Boxed Integer, so a missing gotra_code stays null instead of becoming 0.
     */
    @SerializedName("gotra_code")
    @Expose
    private Integer gotraCode;
    @SerializedName("gotra_name")
    @Expose
    private String gotraName;

    public Integer getGotraCode() {
        return gotraCode;
    }

    public void setGotraCode(Integer gotraCode) {
        this.gotraCode = gotraCode;
    }

    public String getGotraName() {
        return gotraName;
    }

    public void setGotraName(String gotraName) {
        this.gotraName = gotraName;
    }

}
