/*
 * Gson model pairing an integer nakshaktra_code with its nakshaktra_name, with a getter and setter
 * for each.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Nakshaktra {

    /**
     * The key must be spelled exactly nakshaktra_code as the JSON sends it; another spelling
     * leaves this field null.
     */
    @SerializedName("nakshaktra_code")
    @Expose
    private Integer nakshaktraCode;
    @SerializedName("nakshaktra_name")
    @Expose
    private String nakshaktraName;

    public Integer getNakshaktraCode() {
        return nakshaktraCode;
    }

    public void setNakshaktraCode(Integer nakshaktraCode) {
        this.nakshaktraCode = nakshaktraCode;
    }

    public String getNakshaktraName() {
        return nakshaktraName;
    }

    public void setNakshaktraName(String nakshaktraName) {
        this.nakshaktraName = nakshaktraName;
    }

}
