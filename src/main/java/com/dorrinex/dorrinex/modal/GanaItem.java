/*
 * Holds only a gana name, read by Gson from the gana_name key, with no code and no setter.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GanaItem {

    @SerializedName("gana_name")
    @Expose
    private String ganaName;

    public String getGanaName() {
        return ganaName;
    }
}
