package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Code and name pair for a colour option. The code is boxed, so a missing
 * color_code gives null, not 0.
 */
public class Colour {

    @SerializedName("color_code")
    @Expose
    private Integer colorCode;
    @SerializedName("color_name")
    @Expose
    private String colorName;

    public Integer getColorCode() {
        return colorCode;
    }

    public String getColorName() {
        return colorName;
    }

}
