/*
 * Gson model for one JSON object whose keys each hold a list of lookup entries, such as body form,
 * colour and blood group, with each list mapped to its own entry class. Every list defaults to
 * null, so a key absent from the JSON leaves its getter returning null rather than an empty list.
 * Only sign and monthlyincome have setters; the other lists get values only through
 * deserialization.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ALL {

    @SerializedName("bodyform")
    @Expose
    private List<Bodyform> bodyform = null;
    @SerializedName("colour")
    @Expose
    private List<Colour> colour = null;
    @SerializedName("bloodgroup")
    @Expose
    private List<Bloodgroup> bloodgroup = null;
    @SerializedName("sign")
    @Expose
    private List<Sign> sign = null;
    @SerializedName("food")
    @Expose
    private List<Food> food = null;
    @SerializedName("smoke")
    @Expose
    private List<Smoke> smoke = null;
    @SerializedName("drink")
    @Expose
    private List<Drink> drink = null;
    @SerializedName("qualification_gp")
    @Expose
    private List<QualificationGp> qualificationGp = null;
    @SerializedName("organisation_relation")
    @Expose
    private List<OrganisationRelation> organisationRelation = null;
    @SerializedName("organisation_type")
    @Expose
    private List<OrganisationType> organisationType = null;
    @SerializedName("designation")
    @Expose
    private List<Designation> designation = null;
    /**
     * The JSON key "service_status" maps to the ServiceStatu entry class and the serviceStatus
     * field.
     */
    @SerializedName("service_status")
    @Expose
    private List<ServiceStatu> serviceStatus = null;
    @SerializedName("monthlyincome")
    @Expose
    private List<Monthlyincome> monthlyincome = null;

    public List<Bodyform> getBodyform() {
        return bodyform;
    }

    public List<Colour> getColour() {
        return colour;
    }

    public List<Bloodgroup> getBloodgroup() {
        return bloodgroup;
    }

    public List<Sign> getSign() {
        return sign;
    }

    /**
     * Replaces the whole sign list; the list passed in is stored as given.
     */
    public void setSign(List<Sign> sign) {
        this.sign = sign;
    }

    public List<Food> getFood() {
        return food;
    }

    public List<Smoke> getSmoke() {
        return smoke;
    }

    public List<Drink> getDrink() {
        return drink;
    }

    public List<QualificationGp> getQualificationGp() {
        return qualificationGp;
    }

    public List<OrganisationRelation> getOrganisationRelation() {
        return organisationRelation;
    }

    public List<OrganisationType> getOrganisationType() {
        return organisationType;
    }

    public List<Designation> getDesignation() {
        return designation;
    }

    public List<ServiceStatu> getServiceStatus() {
        return serviceStatus;
    }

    public List<Monthlyincome> getMonthlyincome() {
        return monthlyincome;
    }

    /**
     * Replaces the whole monthly income list; the list passed in is stored as given.
     */
    public void setMonthlyincome(List<Monthlyincome> monthlyincome) {
        this.monthlyincome = monthlyincome;
    }

}
