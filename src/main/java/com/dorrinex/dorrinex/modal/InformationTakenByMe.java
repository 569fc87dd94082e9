/*
 * Holds one profile summary from a JSON list, with Gson binding each String field to its
 * snake_case key through @SerializedName. The getters and setters simply read and replace fields,
 * so a caller can also build or adjust an instance by hand. Every value is kept as the server's
 * text, including height, income and date of birth. Any key absent from the JSON leaves its field
 * null.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InformationTakenByMe {


    /**
     * The two fields above the accessors and the rest below them are bound alike, because Gson
     * matches by annotation, not by position.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("name")
    @Expose
    private String name;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeight() {
        return height;
    }

    /**
     * Setters assign directly without checks, so null is accepted and simply clears the value.
     */
    public void setHeight(String height) {
        this.height = height;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getDoB() {
        return doB;
    }

    public void setDoB(String doB) {
        this.doB = doB;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getFavstat() {
        return favstat;
    }

    public void setFavstat(String favstat) {
        this.favstat = favstat;
    }

    public String getIrstat() {
        return irstat;
    }

    public void setIrstat(String irstat) {
        this.irstat = irstat;
    }

    public String getIsstat() {
        return isstat;
    }

    public void setIsstat(String isstat) {
        this.isstat = isstat;
    }

    /**
     * Height and monthly income are text, so callers parse them before any numeric comparison or
     * sorting.
     */
    @SerializedName("height")
    @Expose
    private String height;

    @SerializedName("monthly_income")
    @Expose
    private String monthlyIncome;

    @SerializedName("last_login")
    @Expose
    private String lastLogin;

    /**
     * The JSON key is DoB with this exact capitalisation; Gson matches keys case-sensitively, so a
     * key spelled differently leaves the field null.
     */
    @SerializedName("DoB")
    @Expose
    private String doB;

    @SerializedName("qualification")
    @Expose
    private String qualification;

    @SerializedName("img_path")
    @Expose
    private String imgPath;

    /**
     * The keys favstat, irstat and isstat match those in FilterListDataModel. This class adds
     * setters but implements neither Parcelable nor Serializable, so it cannot be put into an
     * Intent extra the same way.
     */
    @SerializedName("favstat")
    @Expose
    private String favstat;

    @SerializedName("irstat")
    @Expose
    private String irstat;

    @SerializedName("isstat")
    @Expose
    private String isstat;



}
