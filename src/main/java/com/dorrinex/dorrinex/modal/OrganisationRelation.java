/*
 * Gson model pairing an integer organisation_relation_code with its organisation_relation_name. It
 * has a getter and setter for each, so code can build or change entries after parsing.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrganisationRelation {

    @SerializedName("organisation_relation_code")
    @Expose
    private Integer organisationRelationCode;
    @SerializedName("organisation_relation_name")
    @Expose
    private String organisationRelationName;

    public String getOrganisationRelationName() {
        return organisationRelationName;
    }

    public void setOrganisationRelationName(String organisationRelationName) {
        this.organisationRelationName = organisationRelationName;
    }

    public Integer getOrganisationRelationCode() {
        return organisationRelationCode;
    }

    public void setOrganisationRelationCode(Integer organisationRelationCode) {
        this.organisationRelationCode = organisationRelationCode;
    }

}
