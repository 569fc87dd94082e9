package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Code and name pair for a blood group option. The code is boxed, so a missing
 * blood_group_code gives null, not 0.
 */
public class Bloodgroup {

    @SerializedName("blood_group_code")
    @Expose
    private Integer bloodGroupCode;
    @SerializedName("blood_group_name")
    @Expose
    private String bloodGroupName;

    public Integer getBloodGroupCode() {
        return bloodGroupCode;
    }

    public String getBloodGroupName() {
        return bloodGroupName;
    }

}
