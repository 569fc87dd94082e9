/*
 * Gson model pairing an integer organisation_type_code with its organisation_type_name, with a
 * getter and setter for each.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganisationType {

    @SerializedName("organisation_type_code")
    @Expose
    private Integer organisationTypeCode;
    @SerializedName("organisation_type_name")
    @Expose
    private String organisationTypeName;

    public String getOrganisationTypeName() {
        return organisationTypeName;
    }

    public void setOrganisationTypeName(String organisationTypeName) {
        this.organisationTypeName = organisationTypeName;
    }

    public Integer getOrganisationTypeCode() {
        return organisationTypeCode;
    }

    public void setOrganisationTypeCode(Integer organisationTypeCode) {
        this.organisationTypeCode = organisationTypeCode;
    }

}
