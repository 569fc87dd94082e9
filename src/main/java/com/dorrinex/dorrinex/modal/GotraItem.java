/*
 * Holds only a gotra name, read by Gson from the gotra_name key, with no code and no setter.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GotraItem {

    @SerializedName("gotra_name")
    @Expose
    private String gotraName;

    public String getGotraName() {
        return gotraName;
    }
}
