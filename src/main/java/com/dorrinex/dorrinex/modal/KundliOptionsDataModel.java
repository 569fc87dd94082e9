/*
 * Wraps a kundali preference response: Gson reads an Integer status and a list of
 * MyKundaliPreferenceAll entries from the status and my_kundali_preference_all keys.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KundliOptionsDataModel {

    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Starts as null and stays null when the key is absent, so callers check for null before
     * iterating.
     */
    @SerializedName("my_kundali_preference_all")
    @Expose
    private List<MyKundaliPreferenceAll> myKundaliPreferenceAll = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<MyKundaliPreferenceAll> getMyKundaliPreferenceAll() {
        return myKundaliPreferenceAll;
    }

    public void setMyKundaliPreferenceAll(List<MyKundaliPreferenceAll> myKundaliPreferenceAll) {
        this.myKundaliPreferenceAll = myKundaliPreferenceAll;
    }

}
