/*
 * Gson model for a preferences response with lowercase keys nadd, gotra, rass, nakshatra and gana,
 * each parsed into a list of item objects and read through getters; it has no setters.
 */
package com.dorrinex.dorrinex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyKundliPrefrencesModel {

    @SerializedName("nadd")
    @Expose
    public List<NaddItem> nadd;

    public List<NaddItem> getNadd() {
        return nadd;
    }

    public List<GotraItem> getGotra() {
        return gotra;
    }

    public List<RassItem> getRass() {
        return raas;
    }

    public List<NakshatraItem> getNakshatra() {
        return nakshatra;
    }

    public List<GanaItem> getGana() {
        return gana;
    }

    @SerializedName("gotra")
    @Expose
    private List<GotraItem> gotra;

    /**
     * The key "rass" fills the field raas, which getRass returns. Any list the JSON omits stays
     * null.
     */
    @SerializedName("rass")
    @Expose
    private List<RassItem> raas;

    @SerializedName("nakshatra")
    @Expose
    private List<NakshatraItem> nakshatra;

    @SerializedName("gana")
    @Expose
    private List<GanaItem> gana;
}
