/*
 * Read-only Gson model holding one name. The class is spelled Nakshatra, but the JSON key it reads
 * is nakshaktra_name, and only that exact key fills it.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NakshatraItem {

    @SerializedName("nakshaktra_name")
    @Expose
    private String nakshaktraName;

    public String getNakshaktraName() {
        return nakshaktraName;
    }
}
