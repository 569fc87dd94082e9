/*
 * Gson entry holding a candidate's working-city code and its type, both as text. There are no
 * setters, and a missing key leaves its getter returning null.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CandidateWorkingCity {

    @SerializedName("candidate_working_city_code")
    @Expose
    private String candidateWorkingCityCode;
    @SerializedName("candidate_working_city_type")
    @Expose
    private String candidateWorkingCityType;

    public String getCandidateWorkingCityCode() {
        return candidateWorkingCityCode;
    }


    public String getCandidateWorkingCityType() {
        return candidateWorkingCityType;
    }

}
