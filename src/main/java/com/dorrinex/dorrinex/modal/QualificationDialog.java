/*
 * Plain value holder, not mapped by Gson, that keeps five qualification strings set once in the
 * constructor and exposes them only through getters.
 */
package com.dorrinex.dorrinex.modal;

public class QualificationDialog {

    private String year_qualification;
    private String remark;
    private String college;
    private String qualificaton;
    private String univercity;

    /**
     * Arguments run year, remark, college, university, then qualification, which differs from the
     * field order. Since all five are String, swapping the last two still compiles and silently
     * mixes the values.
     */
    public QualificationDialog(String year_qualification, String remark, String college, String univercity, String qualificaton) {
        this.year_qualification = year_qualification;
        this.remark = remark;
        this.college = college;
        this.qualificaton = qualificaton;
        this.univercity = univercity;
    }

    public String getUnivercity() {
        return univercity;
    }

    public String getYear_qualification() {
        return year_qualification;
    }

    public String getRemark() {
        return remark;
    }

    public String getCollege() {
        return college;
    }

    public String getQualificaton() {
        return qualificaton;
    }
}
