/*
 * Gson model for a response with an integer status and a list of InformationTakenByMe entries,
 * each with a getter and setter.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileViewedByMe {

    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * The key contains spaces, so it is not a valid field name and can only be mapped through
     * SerializedName; the JSON must use exactly "Information Taken by me".
     */
    @SerializedName("Information Taken by me")
    @Expose
    private List<InformationTakenByMe> informationTakenByMe = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<InformationTakenByMe> getInformationTakenByMe() {
        return informationTakenByMe;
    }

    public void setInformationTakenByMe(List<InformationTakenByMe> informationTakenByMe) {
        this.informationTakenByMe = informationTakenByMe;
    }

}
