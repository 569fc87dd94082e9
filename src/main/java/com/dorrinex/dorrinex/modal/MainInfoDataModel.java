/*
 * Holds a member's full profile details as Gson reads them from JSON, with each field bound to its
 * snake_case key by @SerializedName. Coded choices such as religion, marital status, occupation,
 * body form, color, blood group, moon sign and organization type are boxed Integers, and free text
 * is kept as Strings. Mother tongue, caste, sub caste and qualifications arrive as lists of nested
 * objects. Every field has a getter, and all but the three business organization fields also have
 * a setter.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainInfoDataModel{

    /**
     * Boxed Integer codes let a missing or null JSON value stay null, so callers can tell an unset
     * choice from code 0.
     */
    @SerializedName("monthly_income")
    @Expose
    private Integer monthlyIncome;
    @SerializedName("religion")
    @Expose
    private Integer religion;
    /**
     * Holds a list of MotherTongue objects, not a single code, so the JSON value under
     * mother_tongue must be an array; a bare number here makes Gson throw a syntax exception.
     */
    @SerializedName("mother_tongue")
    @Expose
    private List<MotherTongue> motherTongue;
    /**
     * Member id is a String, so it keeps exactly the text sent, including any leading zeros or
     * letters.
     */
    @SerializedName("member_id")
    @Expose
    private String memberId;
    /**
     * caste and sub_caste are arrays of nested objects here, unlike the single caste string in
     * FilterInitialValueModel.
     */
    @SerializedName("caste")
    @Expose
    private List<Caste> caste;
    @SerializedName("sub_caste")
    @Expose
    private List<SubCaste> subCaste;
    @SerializedName("marital_status")
    @Expose
    private Integer maritalStatus;
    @SerializedName("occupation")
    @Expose
    private Integer occupation;
    @SerializedName("body_form")
    @Expose
    private Integer bodyForm;
    @SerializedName("color")
    @Expose
    private Integer color;
    /**
     * spects, physical_disability and the diet, drinks and smoking fields are text rather than
     * codes, so their values pass through unchanged.
     */
    @SerializedName("spects")
    @Expose
    private String spects;
    @SerializedName("physical_disability")
    @Expose
    private String physicalDisability;
    @SerializedName("blood_group")
    @Expose
    private Integer bloodGroup;
    @SerializedName("moon_sign")
    @Expose
    private Integer moonSign;
    @SerializedName("diet_information")
    @Expose
    private String dietInformation;
    @SerializedName("drinks")
    @Expose
    private String drinks;
    @SerializedName("smoking")
    @Expose
    private String smoking;

    /**
     * working_city is held as a String, while occupation above is an Integer code.
     */
    @SerializedName("working_city")
    @Expose
    private String workingCity;

    /**
     * The three business getters have no matching setters, so these values can only come from
     * deserialization.
     */
    public String getBusinessOrgName() {
        return businessOrgName;
    }

    /**
     * Returns the business_org_related_with value as a String, while the org_related_with value
     * below is an Integer code.
     */
    public String getBusinessorgRelatedWith() {
        return businessorgRelatedWith;
    }

    /**
     * Returns the business_org_address value; the field name's spelling differs from the key,
     * which does not matter because the annotation sets the key.
     */
    public String getBusinessArgAddress() {
        return businessArgAddress;
    }

    /**
     * Starts as null, and Gson leaves it null when qualification_info is absent.
     */
    @SerializedName("qualification_info")
    @Expose
    private List<QualificationInfo> qualificationInfo = null;

    @SerializedName("country")
    @Expose
    private String country;

    public String getDisability() {
        return disability;
    }

    public void setDisability(String disability) {
        this.disability = disability;
    }

    /**
     * disability and physical_disability are separate keys, read and stored independently of each
     * other.
     */
    @SerializedName("disability")
    @Expose
    private String disability;
    /**
     * Visa and stay details are plain strings, so yearOfStay must be parsed before any arithmetic.
     */
    @SerializedName("type_of_visa")
    @Expose
    private String typeOfVisa;
    @SerializedName("year_of_stay")
    @Expose
    private String yearOfStay;
    @SerializedName("citizen_of")
    @Expose
    private String citizenOf;
    @SerializedName("type_of_stay")
    @Expose
    private String typeOfStay;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * Organization related-with, type and position are Integer codes, while the name, experience
     * and address are text.
     */
    @SerializedName("org_name")
    @Expose
    private String orgName;
    @SerializedName("org_related_with")
    @Expose
    private Integer orgRelatedWith;
    @SerializedName("org_type")
    @Expose
    private Integer orgType;
    @SerializedName("org_position")
    @Expose
    private Integer orgPosition;
    /**
     * The key, field and accessors all use the spelling service_stauts; changing the key stops
     * Gson from filling it, and renaming the accessors breaks their callers.
     */
    @SerializedName("service_stauts")
    @Expose
    private Integer serviceStauts;
    @SerializedName("experience")
    @Expose
    private String experience;
    @SerializedName("org_address")
    @Expose
    private String orgAddress;
    /**
     * The business organization fields are all strings, including related_with, unlike the Integer
     * orgRelatedWith above.
     */
    @SerializedName("business_org_name")
    @Expose
    private String businessOrgName;
    @SerializedName("business_org_related_with")
    @Expose
    private String businessorgRelatedWith;
    @SerializedName("business_org_address")
    @Expose
    private String businessArgAddress;
    /**
     * The family, property, medical_surgery, hobbies and general_remark fields are free text
     * stored as received.
     */
    @SerializedName("family")
    @Expose
    private String family;
    @SerializedName("property")
    @Expose
    private String property;
    @SerializedName("medical_surgery")
    @Expose
    private String medicalSurgery;
    @SerializedName("hobbies")
    @Expose
    private String hobbies;
    @SerializedName("general_remark")
    @Expose
    private String generalRemark;

    /**
     * Getters return the field as stored, so an absent key yields null, not 0.
     */
    public Integer getMonthlyIncome() {
        return monthlyIncome;
    }

    /**
     * Setters assign directly without checks, so null is accepted and marks the value unset.
     */
    public void setMonthlyIncome(Integer monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public Integer getReligion() {
        return religion;
    }

    public void setReligion(Integer religion) {
        this.religion = religion;
    }

    /**
     * Returns the list object held in the field, so changes a caller makes to it show up in this
     * model.
     */
    public List<MotherTongue> getMotherTongue() {
        return motherTongue;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show up here.
     */
    public void setMotherTongue(List<MotherTongue> motherTongue) {
        this.motherTongue = motherTongue;
    }


    public List<Caste> getCaste() {
        return caste;
    }

    public void setCaste(List<Caste> caste) {
        this.caste = caste;
    }

    public List<SubCaste> getSubCaste() {
        return subCaste;
    }

    public void setSubCaste(List<SubCaste> subCaste) {
        this.subCaste = subCaste;
    }

    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(Integer maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public Integer getOccupation() {
        return occupation;
    }

    public void setOccupation(Integer occupation) {
        this.occupation = occupation;
    }

    public Integer getBodyForm() {
        return bodyForm;
    }

    public void setBodyForm(Integer bodyForm) {
        this.bodyForm = bodyForm;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getSpects() {
        return spects;
    }

    public void setSpects(String spects) {
        this.spects = spects;
    }

    public String getPhysicalDisability() {
        return physicalDisability;
    }

    public void setPhysicalDisability(String physicalDisability) {
        this.physicalDisability = physicalDisability;
    }

    public Integer getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(Integer bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public Integer getMoonSign() {
        return moonSign;
    }

    public void setMoonSign(Integer moonSign) {
        this.moonSign = moonSign;
    }

    public String getDietInformation() {
        return dietInformation;
    }

    public void setDietInformation(String dietInformation) {
        this.dietInformation = dietInformation;
    }

    public String getSmoking() {
        return smoking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public String getDrinks() {
        return drinks;
    }

    public void setDrinks(String drinks) {
        this.drinks = drinks;
    }

    public String getWorkingCity() {
        return workingCity;
    }

    public void setWorkingCity(String workingCity) {
        this.workingCity = workingCity;
    }

    public String getGeneralRemark() {
        return generalRemark;
    }

    public void setGeneralRemark(String generalRemark) {
        this.generalRemark = generalRemark;
    }



    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Like the other lists, this returns the stored object itself, which is null if the key was
     * missing.
     */
    public List<QualificationInfo> getQualificationInfo() {
        return qualificationInfo;
    }

    public void setQualificationInfo(List<QualificationInfo> qualificationInfo) {
        this.qualificationInfo = qualificationInfo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTypeOfVisa() {
        return typeOfVisa;
    }

    public void setTypeOfVisa(String typeOfVisa) {
        this.typeOfVisa = typeOfVisa;
    }

    public String getYearOfStay() {
        return yearOfStay;
    }

    public void setYearOfStay(String yearOfStay) {
        this.yearOfStay = yearOfStay;
    }

    public String getCitizenOf() {
        return citizenOf;
    }

    public void setCitizenOf(String citizenOf) {
        this.citizenOf = citizenOf;
    }

    public String getTypeOfStay() {
        return typeOfStay;
    }

    public void setTypeOfStay(String typeOfStay) {
        this.typeOfStay = typeOfStay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Integer getOrgRelatedWith() {
        return orgRelatedWith;
    }

    public void setOrgRelatedWith(Integer orgRelatedWith) {
        this.orgRelatedWith = orgRelatedWith;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    public Integer getOrgPosition() {
        return orgPosition;
    }

    public void setOrgPosition(Integer orgPosition) {
        this.orgPosition = orgPosition;
    }

    /**
     * The accessor keeps the same spelling as the field, so code elsewhere must call it as
     * written.
     */
    public Integer getServiceStauts() {
        return serviceStauts;
    }

    public void setServiceStauts(Integer serviceStauts) {
        this.serviceStauts = serviceStauts;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }




    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getMedicalSurgery() {
        return medicalSurgery;
    }

    public void setMedicalSurgery(String medicalSurgery) {
        this.medicalSurgery = medicalSurgery;
    }

    public String getHobbies() {
        return hobbies;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

}
