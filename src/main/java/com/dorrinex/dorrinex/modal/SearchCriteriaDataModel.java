/*
 * Read-only Gson model for a member's saved search criteria. Multi-choice filters (caste,
 * sub-caste, religion, qualification, mother tongue and both city kinds) arrive as lists of code
 * objects. Single choices such as occupation, marital status, income and height are ints. Age
 * differences and physical disability are strings. Nothing here validates or combines the values,
 * so callers interpret each field themselves.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCriteriaDataModel {


    @SerializedName("member_id")
    @Expose
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public List<SubCaste> getSubCaste() {
        return subCaste;
    }

    public int getOccupation() {
        return occupation;
    }

    public List<ParentLivingCityItem> getParentLivingCity() {
        return parentLivingCity;
    }

    public List<Caste> getCaste() {
        return caste;
    }

    /**
     * The age bounds are strings, so callers must parse them before comparing; a missing key
     * returns null.
     */
    public String getMinAgeDiff() {
        return minAgeDiff;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMonthlyIncome() {
        return monthlyIncome;
    }

    public List<Religion> getReligion() {
        return religion;
    }

    public List<Qualification> getQualification() {
        return qualification;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public List<CandidateWorkingCity> getCandidateWorkingCity() {
        return candidateWorkingCity;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public String getMaxAgeDiff() {
        return maxAgeDiff;
    }

    public String getPhysicalDisability() {
        return physicalDisability;
    }

    public List<MotherTongue> getMotherTongue() {
        return motherTongue;
    }

    /**
     * Each list field stays null when the JSON omits its key, so callers must null-check before
     * iterating.
     */
    @SerializedName("sub_caste")
    @Expose
    private List<SubCaste> subCaste;
    @SerializedName("occupation")
    @Expose
    private int occupation;
    @SerializedName("parent_living_city")
    @Expose
    private List<ParentLivingCityItem> parentLivingCity;
    @SerializedName("caste")
    @Expose
    private List<Caste> caste;
    @SerializedName("min_age_diff")
    @Expose
    private String minAgeDiff;
    /**
     * Nothing checks that min_height is at most max_height; if both are absent, both read as 0.
     */
    @SerializedName("max_height")
    @Expose
    private int maxHeight;
    @SerializedName("monthly_income")
    @Expose
    private int monthlyIncome;
    @SerializedName("religion")
    @Expose
    private List<Religion> religion;
    @SerializedName("qualification")
    @Expose
    private List<Qualification> qualification;
    @SerializedName("marital_status")
    @Expose
    private int maritalStatus;
    @SerializedName("candidate_working_city")
    @Expose
    private List<CandidateWorkingCity> candidateWorkingCity;
    @SerializedName("min_height")
    @Expose
    private int minHeight;
    @SerializedName("max_age_diff")
    @Expose
    private String maxAgeDiff;
    /**
     * Kept as a free string, not a code list or an int, so callers must compare it as text.
     */
    @SerializedName("physical_disability")
    @Expose
    private String physicalDisability;
    @SerializedName("mother_tongue")
    @Expose
    private List<MotherTongue> motherTongue;
}
