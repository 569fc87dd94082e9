package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Code and name pair for a designation option. The code is boxed, so a missing
 * designation_code gives null, not 0.
 */
public class Designation {

    @SerializedName("designation_code")
    @Expose
    private Integer designationCode;
    @SerializedName("designation_name")
    @Expose
    private String designationName;

    public Integer getDesignationCode() {
        return designationCode;
    }

    public String getDesignationName() {
        return designationName;
    }

}
