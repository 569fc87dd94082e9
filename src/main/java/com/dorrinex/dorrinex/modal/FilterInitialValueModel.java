/*
 * Carries the starting values of a profile search filter as Gson reads them from JSON, with each
 * field bound to a snake_case key by @SerializedName. The class has only getters, so values come
 * solely from deserialization. Single choices such as caste, religion, qualification or mother
 * tongue sit beside raw ArrayList fields holding multiple picks for the same category. Fields and
 * getters are interleaved, but Gson binds by field annotation, so their order in the source has no
 * effect.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterInitialValueModel {

    /**
     * Marital status, occupation, heights and monthly income are primitive ints, so a key missing
     * from the JSON leaves them at 0 rather than null.
     */
    @SerializedName("marital_status")
    private int maritalStatus;

    public String getSubCaste() {
        return subCaste;
    }

    public ArrayList getSubCasteMult() {
        return subCasteMult;
    }

    public int getOccupation() {
        return occupation;
    }

    @SerializedName("caste")
    private String caste;

    public String getCaste() {
        return caste;
    }

    public ArrayList getCasteMult() {
        return casteMult;
    }

    public String getMinAgeDiff() {
        return minAgeDiff;
    }

    public String getMinAgeYear() {
        return minAgeYear;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMonthlyIncome() {
        return monthlyIncome;
    }

    public String getParentLivingLocation() {
        return parentLivingLocation;
    }

    public ArrayList getParentLivingLocationMult() {
        return parentLivingLocationMult;
    }

    public String getReligion() {
        return religion;
    }

    @SerializedName("sub_caste")
    private String subCaste;

    public String getQualification() {
        return qualification;
    }

    public ArrayList getQualificationMult() {
        return qualificationMult;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * Declared as a raw ArrayList, so Gson picks element types from the JSON itself: numbers
     * become Double and strings stay String, and callers must cast each element.
     */
    @SerializedName("caste_mult")
    private  ArrayList casteMult;

    /**
     * Age bounds are kept as strings, so callers parse them before comparing; an absent key leaves
     * them null.
     */
    @SerializedName("min_age_diff")
    private String minAgeDiff;

    @SerializedName("min_age_year")
    private String minAgeYear;

    @SerializedName("occupation")
    private int occupation;

    public int getMinHeight() {
        return minHeight;
    }

    @SerializedName("max_height")
    private int maxHeight;

    @SerializedName("min_height")
    private int minHeight;

    @SerializedName("sub_caste_mult")
    private ArrayList subCasteMult;

    @SerializedName("monthly_income")
    private int monthlyIncome;

    @SerializedName("parent_living_location")
    private String parentLivingLocation;

    /**
     * The JSON key ends in _mult_code while the field name does not; the key in the annotation
     * must match the server JSON exactly or the list stays null.
     */
    @SerializedName("parent_living_location_mult_code")
    private ArrayList parentLivingLocationMult;

    @SerializedName("religion")
    private String religion;

    @SerializedName("qualification")
    private String qualification;

    public String getMaxAgeDiff() {
        return maxAgeDiff;
    }

    public String getMaxAgeYear() {
        return maxAgeYear;
    }

    public String getPhysicalDisability() {
        return physicalDisability;
    }

    @SerializedName("max_age_diff")
    private String maxAgeDiff;

    @SerializedName("qualification_mult")
    private ArrayList qualificationMult;

    @SerializedName("max_age_year")
    private String maxAgeYear;

    @SerializedName("physical_disability")
    private String physicalDisability;

    public String getWorkingLocation() {
        return workingLocation;
    }

    public ArrayList getWorkingLivingLocationMult() {
        return workingLivingLocationMult;
    }

    @SerializedName("working_location")
    private String workingLocation;

    /**
     * The multi-value key working_living_location_mult_code is separate from the single
     * working_location key, and Gson fills each on its own.
     */
    @SerializedName("working_living_location_mult_code")
    private ArrayList workingLivingLocationMult;

    public String getMotherTongue() {
        return motherTongue;
    }

    public ArrayList getMotherTongueMult() {
        return motherTongueMult;
    }

    @SerializedName("mother_tongue")
    private String motherTongue;

    @SerializedName("mother_tongue_mult")
    private ArrayList motherTongueMult;

}
