/*
 * Read-only Gson model for one qualification record, holding college, university and remark
 * strings plus a numeric qualification code and year.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QualificationInfo {

    @SerializedName("college")
    @Expose
    private String college;
    @SerializedName("qualification")
    @Expose
    private int qualification;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("university")
    @Expose
    private String university;
    @SerializedName("year")
    @Expose
    private int year;

    public String getCollege() {
        return college;
    }

    public int getQualification() {
        return qualification;
    }

    public int getYear() {
        return year;
    }

    public String getUniversity() {
        return university;
    }

    public String getRemark() {
        return remark;
    }
}
