/*
 * Pairs a numeric code with a display name for one gana choice, read by Gson from the gana_code
 * and gana_name keys.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gana {

    /**
     * Boxed Integer, so a missing gana_code stays null instead of becoming 0.
     */
    @SerializedName("gana_code")
    @Expose
    private Integer ganaCode;
    @SerializedName("gana_name")
    @Expose
    private String ganaName;

    public Integer getGanaCode() {
        return ganaCode;
    }

    public void setGanaCode(Integer ganaCode) {
        this.ganaCode = ganaCode;
    }

    public String getGanaName() {
        return ganaName;
    }

    public void setGanaName(String ganaName) {
        this.ganaName = ganaName;
    }

}
