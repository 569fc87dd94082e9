/*
 * Read-only Gson model for one parent_living_city entry, holding a code and a type, both as
 * strings.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParentLivingCityItem {

    @SerializedName("parent_living_city_code")
    @Expose
    private String parentLivingCityCode;

    public String getParentLivingCityCode() {
        return parentLivingCityCode;
    }

    public String getParentLivingCityType() {
        return parentLivingCityType;
    }

    @SerializedName("parent_living_city_type")
    @Expose
    private String parentLivingCityType;
}
