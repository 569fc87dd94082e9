/*
 * Gson model pairing an integer qualification_gp_code with its qualification_gp_name, with a
 * getter and setter for each.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QualificationGp {

    @SerializedName("qualification_gp_code")
    @Expose
    private Integer qualificationGpCode;
    @SerializedName("qualification_gp_name")
    @Expose
    private String qualificationGpName;

    public String getQualificationGpName() {
        return qualificationGpName;
    }

    public void setQualificationGpName(String qualificationGpName) {
        this.qualificationGpName = qualificationGpName;
    }

    public Integer getQualificationGpCode() {
        return qualificationGpCode;
    }

    public void setQualificationGpCode(Integer qualificationGpCode) {
        this.qualificationGpCode = qualificationGpCode;
    }

}
